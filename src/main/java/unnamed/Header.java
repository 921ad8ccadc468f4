package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One HTTP header. */
public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** One header per value of each named field of a connection's header map; the status line (null name) is left out. */
    public static List listOf(Map fields) {
        List headers = new ArrayList(fields.size());
        for (Map.Entry field : (Iterable<Map.Entry>) fields.entrySet()) {
            if (field.getKey() == null) {
                continue;
            }
            for (Object value : (List) field.getValue()) {
                headers.add(new Header((String) field.getKey(), (String) value));
            }
        }
        return headers;
    }
}
