package unnamed;

/** A configuration of the ads SDK's graph; data.value is its text. */
public final class Config {
    public final Data data;

    public Config(Data data) {
        this.data = data;
    }

    public static final class Data {
        public final String value;

        public Data(String value) {
            this.value = value;
        }
    }
}
