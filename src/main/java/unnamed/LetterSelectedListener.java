package unnamed;

/** Told which letter of an AlphabetSideBar the finger is on ("#" or "A" to "Z"). */
public interface LetterSelectedListener {
    void onLetterSelected(String letter);
}
