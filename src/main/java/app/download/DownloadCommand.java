/*
 * Download command whose args describe one file to fetch: url, file name and id as strings, plus
 * integer priority, retry count, retry interval and timeout. The getters and setters only move
 * values in and out, and nothing here checks them or acts on them.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DownloadCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null until it is set or filled by Gson, and getArgs() returns it without a check.
     */
    private DownloadArgs args;

    public final DownloadArgs getArgs() {
        return this.args;
    }

    public final void setArgs(DownloadArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class DownloadArgs {
        public static final int $stable = 8;
        private String fileName;
        private String id;
        /**
         * The four int settings default to 0 when their keys are absent. A missing retry therefore
         * reads as 0 rather than null. No range check is applied, so negative values pass through
         * unchanged.
         */
        private int priority;
        private int retry;
        private int retryInterval;
        private int timeout;
        private String url;

        public final String getFileName() {
            return this.fileName;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Returns the stored value as is, and the same holds for the other int getters; callers
         * supply their own fallback if 0 is not meant.
         */
        public final int getPriority() {
            return this.priority;
        }

        public final int getRetry() {
            return this.retry;
        }

        public final int getRetryInterval() {
            return this.retryInterval;
        }

        public final int getTimeout() {
            return this.timeout;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setPriority(int priority) {
            this.priority = priority;
        }

        public final void setRetry(int retry) {
            this.retry = retry;
        }

        public final void setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
        }

        public final void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        /**
         * The url is stored as given; it is not parsed, trimmed or validated here.
         */
        public final void setUrl(String url) {
            this.url = url;
        }
    }
}
