/*
 * Binds a list of resource ids to rows in a RecyclerView and reports row taps by position. The
 * adapter inflates each row, gives every holder the same ItemClickListener, and sets the row's
 * round image background from the id at that position. A tap goes from the row view to the
 * holder's onClick, then to the listener with the holder's current adapter position.
 */
package com.telrinia.blendmepiceffects;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows each entry of effectimagelist as the background of a round image, so entries must be
 * drawable resource ids.
 */
public class Recycle_adapter  extends RecyclerView.Adapter<Recycle_adapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller and
     * the adapter share one list.
     */
    ArrayList<Integer> effectimagelist = new ArrayList<>();
    ViewHolder.ItemClickListener itemClickListener;


    public Recycle_adapter(Context context, ArrayList<Integer> effectimagelist, ViewHolder.ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.effectimagelist = effectimagelist;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.recycle_adapter, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        // Every holder gets the one listener given to the constructor; this is the only place
        // mListener is set.
        vh.setClickListener(itemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The entry at position i must be a drawable resource id, or setBackgroundResource fails.
        viewHolder.effect_imageview.setBackgroundResource(effectimagelist.get(i));


    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so an empty list shows no rows.
        return effectimagelist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       public CircleImageView effect_imageview;

        public ItemClickListener mListener;

        public interface ItemClickListener {
            void onClickItem(int position);
        }

        public ViewHolder(View itemView) {
            super(itemView);

            effect_imageview = itemView.findViewById(R.id.imageview_font);


            // The whole row is clickable, not only the image.
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.mListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Reports the position the holder has now, which can differ from the one it was bound
            // at if the list has changed since.
            mListener.onClickItem(getAdapterPosition());
        }

    }
}
