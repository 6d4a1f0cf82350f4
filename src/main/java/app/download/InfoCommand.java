/*
 * Info command whose args carry one info string. The file also declares DeviceInfo, a holder of
 * twenty-one string fields. InfoArgs.info is typed as a String, not a DeviceInfo, so any
 * structured details it carries stay as unparsed text here. Neither nested type converts into the
 * other, and both only store and return values.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class InfoCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null until set or deserialized, and getArgs() does not create an empty InfoArgs.
     */
    private InfoArgs args;

    public final InfoArgs getArgs() {
        return this.args;
    }

    public final void setArgs(InfoArgs args) {
        this.args = args;
    }

    /**
     * Every DeviceInfo field is a String that defaults to null. A partly filled object leaves each
     * unset field null, and no field depends on another.
     */
    @StabilityInferred(parameters = 0)
    public static final class DeviceInfo {
        public static final int $stable = 8;
        private String agentCode;
        /**
         * Version-like fields such as this one, appVersionCode and versionCode are strings, so
         * comparing them as text sorts "10" before "9"; parse them to numbers before ordering.
         */
        private String androidSdkVersion;
        private String appVersionCode;
        private String appVersionName;
        /**
         * Held as text in whatever format was supplied. No unit or date format is enforced, and
         * the same applies to memory.
         */
        private String installTime;
        private String lang;
        private String memory;
        private String model;
        private String nativeType;
        private String nativeVersion;
        private String network;
        private String operator;
        private String packageName;
        private String platform;
        /**
         * Kept as one string; nothing here splits it into width and height, and the same holds for
         * safeArea.
         */
        private String resolution;
        private String safeArea;
        private String sdk;
        private String systemVersionName;
        /**
         * A plain String rather than java.util.UUID, so no format check happens when it is set or
         * read.
         */
        private String uuid;
        private String version;
        private String versionCode;

        /**
         * Each getter returns the stored reference directly, or null when the field was never set.
         */
        public final String getAgentCode() {
            return this.agentCode;
        }

        public final String getAndroidSdkVersion() {
            return this.androidSdkVersion;
        }

        public final String getAppVersionCode() {
            return this.appVersionCode;
        }

        public final String getAppVersionName() {
            return this.appVersionName;
        }

        public final String getInstallTime() {
            return this.installTime;
        }

        public final String getLang() {
            return this.lang;
        }

        public final String getMemory() {
            return this.memory;
        }

        public final String getModel() {
            return this.model;
        }

        public final String getNativeType() {
            return this.nativeType;
        }

        public final String getNativeVersion() {
            return this.nativeVersion;
        }

        public final String getNetwork() {
            return this.network;
        }

        public final String getOperator() {
            return this.operator;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final String getPlatform() {
            return this.platform;
        }

        public final String getResolution() {
            return this.resolution;
        }

        public final String getSafeArea() {
            return this.safeArea;
        }

        public final String getSdk() {
            return this.sdk;
        }

        public final String getSystemVersionName() {
            return this.systemVersionName;
        }

        public final String getUuid() {
            return this.uuid;
        }

        public final String getVersion() {
            return this.version;
        }

        public final String getVersionCode() {
            return this.versionCode;
        }

        /**
         * Each setter overwrites its field without null, empty or format checks, so the last value
         * written wins.
         */
        public final void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public final void setAndroidSdkVersion(String androidSdkVersion) {
            this.androidSdkVersion = androidSdkVersion;
        }

        public final void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public final void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public final void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public final void setLang(String lang) {
            this.lang = lang;
        }

        public final void setMemory(String memory) {
            this.memory = memory;
        }

        public final void setModel(String model) {
            this.model = model;
        }

        public final void setNativeType(String nativeType) {
            this.nativeType = nativeType;
        }

        public final void setNativeVersion(String nativeVersion) {
            this.nativeVersion = nativeVersion;
        }

        public final void setNetwork(String network) {
            this.network = network;
        }

        public final void setOperator(String operator) {
            this.operator = operator;
        }

        public final void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public final void setPlatform(String platform) {
            this.platform = platform;
        }

        public final void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public final void setSafeArea(String safeArea) {
            this.safeArea = safeArea;
        }

        public final void setSdk(String sdk) {
            this.sdk = sdk;
        }

        public final void setSystemVersionName(String systemVersionName) {
            this.systemVersionName = systemVersionName;
        }

        public final void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public final void setVersion(String version) {
            this.version = version;
        }

        public final void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }

    /**
     * Wraps a single info string for the info command.
     */
    @StabilityInferred(parameters = 0)
    public static final class InfoArgs {
        public static final int $stable = 8;
        private String info;

        /**
         * Returns null when no info was supplied.
         */
        public final String getInfo() {
            return this.info;
        }

        public final void setInfo(String info) {
            this.info = info;
        }
    }
}
