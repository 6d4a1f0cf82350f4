/*
 * Builds a StaticLayout from text, a paint and a width plus optional layout settings held in
 * fields. a() uses StaticLayout.Builder on API 23 and up; below that it finds StaticLayout's
 * hidden constructor by reflection, caches it with the text direction in static fields on first
 * success, and calls it directly. Each reflection failure is wrapped in a_3.
 */
package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class a_2 {
    @Nullable
    public static Constructor<StaticLayout> o;
    public static final int m;
    public static boolean n;
    @Nullable
    public static TextDirectionHeuristic p;
    public Layout.Alignment e;
    public boolean k_2;
    public int d;
    @Nullable
    public TextUtils.TruncateAt l;
    public boolean j;
    public int f;
    public final TextPaint b;
    public float g;
    public float h;
    public CharSequence a;
    public int i;
    public final int c;

    static {
        // Default hyphenation: normal on API 23 and up, none below.
        m = Build.VERSION.SDK_INT >= 23 ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE;
    }

    /**
     * d starts at the full text length, so the whole text is laid out; f at Integer.MAX_VALUE sets
     * no line limit, and g 0 with h 1 give default spacing.
     */
    public a_2(CharSequence charSequence, TextPaint textPaint, int i) {
        this.a = charSequence;
        this.b = textPaint;
        this.c = i;
        this.d = charSequence.length();
        this.e = Layout.Alignment.ALIGN_NORMAL;
        this.f = Integer.MAX_VALUE;
        this.g = 0.0f;
        this.h = 1.0f;
        this.i = m;
        this.j = true;
        this.l = null;
    }

    public final StaticLayout a()
            throws a_3 {
        if (this.a == null) {
            // Null text becomes empty so the length calls below cannot fail.
            this.a = "";
        }
        // A negative width is clamped to 0.
        int max = Math.max(0, this.c);
        CharSequence charSequence = this.a;
        if (this.f == 1) {
            // Ellipsizing can shorten the text, so d is clamped next; 40 characters cut to 12 with
            // d at 40 leaves d at 12.
            charSequence = TextUtils.ellipsize(charSequence, this.b, max, this.l);
        }
        this.d = Math.min(charSequence.length(), this.d);
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.k_2 && this.f == 1) {
                // This changes the field e itself, so later calls keep the opposite alignment.
                this.e = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, this.d,
                    this.b, max);
            builder.setAlignment(this.e);
            builder.setIncludePad(this.j);
            builder.setTextDirection(
                    this.k_2 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (this.l != null) {
                builder.setEllipsize(this.l);
            }
            builder.setMaxLines(this.f);
            // Spacing is set only when either value differs from the default.
            if (!(this.g == 0.0f && this.h == 1.0f)) {
                builder.setLineSpacing(this.g,
                        this.h);
            }
            // Hyphenation is applied only when more than one line is allowed.
            if (this.f > 1) {
                builder.setHyphenationFrequency(this.i);
            }
            return builder.build();
        }
        // n becomes true only after the lookup succeeds, so a failed lookup is retried on the next
        // call.
        if (!n) {
            try {
                p = (this.k_2 && Build.VERSION.SDK_INT >= 23) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                o = StaticLayout.class.getDeclaredConstructor(
                        CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE,
                        Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE,
                        TextUtils.TruncateAt.class, Integer.TYPE,
                        Integer.TYPE);
                o.setAccessible(true);
                n = true;
            } catch (Exception e) {
                throw new a_3(e);
            }
        }
        try {
            // Spacing is passed as fixed values 1.0 and 0.0, ellipsize as null, and max is also
            // used as the ellipsized width.
            return Preconditions.checkNotNull(o).newInstance(charSequence, Integer.valueOf(0), Integer.valueOf(this.d),
                    this.b, Integer.valueOf(max), this.e, Preconditions.checkNotNull(p), Float.valueOf(1.0f),
                    Float.valueOf(0.0f), Boolean.valueOf(this.j), null, Integer.valueOf(max),
                    Integer.valueOf(this.f));
        } catch (Exception e2) {
            throw new a_3(e2);
        }
    }

    /**
     * Prefixes the cause's message and keeps the cause attached.
     */
    public static final class a_3 extends Exception {
        public a_3(Exception exception) {
            super("Error thrown initializing StaticLayout " + exception.getMessage(), exception);
        }
    }
}
