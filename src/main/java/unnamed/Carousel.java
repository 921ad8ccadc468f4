package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged list of months; carouselView is the list that shows them.
 */
public final class Carousel {
    public RecyclerView carouselView;
}
