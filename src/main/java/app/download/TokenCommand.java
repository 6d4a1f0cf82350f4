/*
 * Token command whose args carry one token string, stored and returned as given.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TokenCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null until set, so callers of getArgs() must check it before reading the token.
     */
    private TokenArgs args;

    public final TokenArgs getArgs() {
        return this.args;
    }

    public final void setArgs(TokenArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class TokenArgs {
        public static final int $stable = 8;
        private String token;

        public final String getToken() {
            return this.token;
        }

        /**
         * No trimming or check is applied, so an empty token is stored as is.
         */
        public final void setToken(String token) {
            this.token = token;
        }
    }
}
