package unnamed;

/**
 * One phone contact as the dialer loads it. phoneNumbers holds every number, each prefixed with
 * "//" (for example "//111//222").
 */
public class ContactEntry {
    public long id;
    public String name;
    public String photoUri;
    public String phoneNumbers;
}
