package unnamed;

/** The token an ad request was answered with. */
public final class AuthToken {
    public final String content;

    public AuthToken(String content) {
        this.content = content;
    }
}
