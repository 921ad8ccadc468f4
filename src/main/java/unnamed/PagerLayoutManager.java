/*
 * LinearLayoutManager for a carousel, never reversed, that lays out one full carousel extent
 * beyond each edge so neighbouring pages are ready before they scroll in. Smooth scrolling goes
 * through PagerSmoothScroller.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagerLayoutManager extends LinearLayoutManager {
   public final Carousel parentCarousel;
   public final int orientation;

   public PagerLayoutManager(Carousel carousel, int layoutOrientation, int orientation) {
      super(carousel.carouselView.getContext(), layoutOrientation, false);
      this.parentCarousel = carousel;
      this.orientation = orientation;
   }

   @Override
   public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraSpace) {
      // The orientation field picks the extent, width for 0 and height otherwise, independently of
      // the layout orientation given to super. For example, a carousel 1080 px wide gets 1080 px
      // extra at both the start and the end.
      if(this.orientation == 0) {
         extraSpace[0] = this.parentCarousel.carouselView.getWidth();
         extraSpace[1] = this.parentCarousel.carouselView.getWidth();
      }
      else {
         extraSpace[0] = this.parentCarousel.carouselView.getHeight();
         extraSpace[1] = this.parentCarousel.carouselView.getHeight();
      }
   }

   @Override
   public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      // Each call starts a new scroller aimed at the requested position.
      RecyclerView.SmoothScroller scroller = new PagerSmoothScroller(recyclerView.getContext());
      scroller.setTargetPosition(position);
      this.startSmoothScroll(scroller);
   }
}
