/*
 * File command whose args name a file by id and file name and give a target path, all kept as
 * strings.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FileCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null until set; getArgs() does not create an empty FileArgs.
     */
    private FileArgs args;

    public final FileArgs getArgs() {
        return this.args;
    }

    public final void setArgs(FileArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class FileArgs {
        public static final int $stable = 8;
        private String fileName;
        private String id;
        /**
         * Held exactly as received; nothing here joins it with fileName or checks that the path
         * exists.
         */
        private String targetPath;

        public final String getFileName() {
            return this.fileName;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTargetPath() {
            return this.targetPath;
        }

        /**
         * No trimming or validation is done, so any path separators inside a file name are kept.
         */
        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setTargetPath(String targetPath) {
            this.targetPath = targetPath;
        }
    }
}
