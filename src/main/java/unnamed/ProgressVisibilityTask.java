/*
 * Runnable that shows or hides a progress bar: mode 0 sets visibility 8 (GONE), and any other mode
 * sets 0 (VISIBLE).
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityTask implements Runnable {
   public final int mode;
   public final ContentLoadingProgressBar progressBar;

   public ProgressVisibilityTask(ContentLoadingProgressBar progressBar, int mode) {
      this.mode = mode;
      this.progressBar = progressBar;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            this.progressBar.setVisibility(8);
            break;
         }
         default: {
            this.progressBar.getClass();
            // The current time is read and discarded, so only the visibility change has an effect.
            System.currentTimeMillis();
            this.progressBar.setVisibility(0);
         }
      }
   }
}
