package unnamed;

/** A parser of one media container format. */
public interface StreamParser {
}
