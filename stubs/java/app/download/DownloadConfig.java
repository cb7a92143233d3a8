// Stand-in for the file-download SDK the app drives under app.download (no registry serves it):
// connection settings given once at start-up. Written from the app's use.
package app.download;

public final class DownloadConfig {
    public static final class Configuration {
        int connectTimeout = 15000;
        int readTimeout = 15000;

        public Configuration connectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Configuration readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }
    }

    public static final class Creator {
        final Configuration configuration;

        public Creator(Configuration configuration) {
            this.configuration = configuration;
        }
    }
}
