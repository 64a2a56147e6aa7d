/*
 * Shows filter previews in a RecyclerView and reports taps to an OnFilterSelectedListener.
 * selectedIndex tracks the highlighted row; a tap calls the listener first, then moves the
 * highlight and rebinds every row so both the old and new rows redraw. View references in
 * ThumbnailViewHolder come from findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

public final class FilterThumbnailAdapter extends RecyclerView.Adapter<FilterThumbnailAdapter.ThumbnailViewHolder> {

   private Context context;
   private List<ThumbnailItem> filters;
   OnFilterSelectedListener listener;
   /**
    * Starts at 0, so the first thumbnail is highlighted before any tap.
    */
   int selectedIndex = 0;

   @Override public final FilterThumbnailAdapter.ThumbnailViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                        int viewType) {
      View v = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.filter_adapter_row, parent, false);
      return new ThumbnailViewHolder(v);
   }

   @Override
   public final void onBindViewHolder(@NonNull FilterThumbnailAdapter.ThumbnailViewHolder holder,
                                      final int position) {
      final ThumbnailItem filter = filters.get(position);
      holder.thumbnail.setImageBitmap(filter.image);
      // The click handler captures the position from this bind; notifyDataSetChanged rebinds every
      // row after each tap, so later handlers get fresh positions.
      holder.thumbnail.setOnClickListener(
         new View.OnClickListener() {
            @Override public void onClick(View v) {
               // The listener gets the library Filter object, not the position.
               listener.onFilterSelected(filter.filter);
               selectedIndex = position;
               notifyDataSetChanged();
            }
         }
      );
      holder.nameLabel.setText(filter.filterName);
      // Both branches set visibility and text color, so a recycled row that was once highlighted
      // is reset when bound to another position.
      if (selectedIndex == position) {
         holder.selectedIndicator.setVisibility(View.VISIBLE);
         holder.selectedIndicator.setBackgroundResource(R.drawable.filter_round_selected);
         holder.nameLabel.setTextColor(
            ContextCompat.getColor(context, R.color.colorAccent));
      } else {
         holder.nameLabel.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
         holder.selectedIndicator.setVisibility(View.INVISIBLE);
      }
   }

   public FilterThumbnailAdapter(Context context, List<ThumbnailItem> filters,
                                 OnFilterSelectedListener listener) {
      this.context = context;
      this.filters = filters;
      this.listener = listener;
   }

   @Override public final int getItemCount() {
      return filters.size();
   }

   public interface OnFilterSelectedListener {

      void onFilterSelected(Filter filter);
   }

   public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

      ImageView thumbnail;
      ImageView selectedIndicator;
      TextView nameLabel;

      public ThumbnailViewHolder(View view) {
         super(view);
         thumbnail = view.findViewById(R.id.thumbnail);
         selectedIndicator = view.findViewById(R.id.selected_indicator);
         nameLabel = view.findViewById(R.id.name_label);
         // The fields carry no binding annotations, so their values come from the findViewById
         // calls above.
         ButterKnife.bind(this, view);
      }
   }
}
