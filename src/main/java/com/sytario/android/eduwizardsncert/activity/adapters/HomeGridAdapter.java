/*
 * Shows home-screen tiles in a RecyclerView, one tile for each HomeGridModel in the list passed to
 * the constructor. Each tile is inflated from home_screen_grid_item and gets its label, image
 * resource and background colour from its model. A tap anywhere on a tile calls back into the
 * owning HomeScreenFragment with the tile's position and the model at that position. The adapter
 * reads the list it was given and never copies it, so the caller's later changes show after the
 * next rebind.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.fragments.HomeScreenFragment;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.MyViewHolder> {

    /**
     * Kept as the caller passed it; getItemCount and every bind and click read it directly.
     */
    private List<HomeGridModel> homeGridModels;
    /**
     * Receives every tile click, so it must stay valid while the adapter is attached.
     */
    private HomeScreenFragment homeScreenFragment;

    /**
     * Looks up the three views once when the holder is made, so a bind only sets data on them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView imageView;
        private RelativeLayout relativeLayout;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.itemTitlename);
            imageView = view.findViewById(R.id.iconImageView);
            relativeLayout = view.findViewById(R.id.parent_rl_sub_dis_item);

        }
    }


    public HomeGridAdapter(HomeScreenFragment homeScreenFragment, List<HomeGridModel> homeGridModels) {
        this.homeGridModels = homeGridModels;
        this.homeScreenFragment = homeScreenFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_grid_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The position must be below homeGridModels.size(), which holds for the positions
        // RecyclerView asks for while the list and item count agree.
        HomeGridModel homeGridModel = homeGridModels.get(position);
        holder.title.setText(homeGridModel.getImage_text());
        holder.imageView.setBackgroundResource(homeGridModel.getImage_url());
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string, so a bad colour value stops the bind.
        holder.relativeLayout.setBackgroundColor(Color.parseColor(homeGridModel.getColor_background()));

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when the row was bound, and the list is read again at click
                // time, so a list changed without a rebind hands over whatever model now sits at
                // that index.
                homeScreenFragment.onClickListenerGrid(position, homeGridModels.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeGridModels.size();
    }

    /**
     * The shape of a grid-click callback, with the same signature as the method the adapter calls
     * on the fragment.
     */
    public interface onClickListenerGridItem {
        void onClickListenerGrid(int pos, HomeGridModel homeGridModel);
    }

}
