/*
 * Splits text lazily at each character the separator matches, giving empty pieces between adjacent
 * separators and at either end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The pieces of a text between separator characters, in order. */
public final class StringIterator implements Iterator {
    public final CharSequence text;
    public final CharSeparator separator;
    public int start;

    public StringIterator(CharSequence text, CharSeparator separator) {
        this.text = text;
        this.separator = separator;
    }

    @Override
    public final boolean hasNext() {
        // start may equal the length, which gives one last piece; "a,b," yields "a", "b" and then
        // "" at start 4, after which start is 5 and iteration ends.
        return this.start <= this.text.length();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = this.start;
        while (end < this.text.length() && !this.separator.matches(this.text.charAt(end))) {
            end++;
        }
        String piece = this.text.subSequence(this.start, end).toString();
        // Skipping the separator means that after the last piece start is length plus one, so
        // hasNext turns false.
        this.start = end + 1;
        return piece;
    }
}
