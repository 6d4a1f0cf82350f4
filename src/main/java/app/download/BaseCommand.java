/*
 * Base for the command payloads, holding a function name and a class name, and implementing
 * Serializable so that every subclass inherits it.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public class BaseCommand implements Serializable {
    public static final int $stable = 8;
    private String function;

    /**
     * Gson maps the JSON key "class" to this field, because class is a reserved word in Java and
     * cannot be used as a field name.
     */
    @SerializedName("class")
    private String mClass;

    public final String getFunction() {
        return function;
    }

    public final String getMClass() {
        return mClass;
    }

    public final void setFunction(String function) {
        this.function = function;
    }

    public final void setMClass(String mClass) {
        this.mClass = mClass;
    }
}
