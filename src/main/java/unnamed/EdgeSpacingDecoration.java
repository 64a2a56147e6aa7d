/*
 * Adds horizontal gaps between RecyclerView items: each item gets the spacing on its right except
 * the last, which gets it on its left instead; top and bottom offsets are left at zero.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

   private int spacing;

   public EdgeSpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (parent.getChildAdapterPosition(view) == (state.getItemCount() - 1)) {
         outRect.left = spacing;
         outRect.right = 0;
      } else {
         outRect.right = spacing;
         outRect.left = 0;
      }
   }
}
