/*
 * Binds a list of SavedImageryModel entries to RecyclerView rows. Each row shows region name,
 * date, time and type text, plus a thumbnail that Picasso loads from the app-private file named by
 * the model's image source. Tapping the more icon or its container calls
 * SavedImageryActivity.setUpMenu with that image source and the row position. Tapping the
 * thumbnail serializes the model to JSON and opens StaticImageryActivity with it. refresh swaps in
 * a new list and rebinds every row.
 */
package com.mivabex.android.savedimagery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivabex.android.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SavedImageryAdapter extends RecyclerView.Adapter<SavedImageryAdapter.ImageryViewHolder> {

    private int layoutResourceId;
    private ArrayList<SavedImageryModel> imageryArrayList = new ArrayList<>();
    private Context context;
    private SavedImageryActivity savedImageryActivity;

    public SavedImageryAdapter(int layoutResourceId, ArrayList<SavedImageryModel> imageryArrayList, Context context, SavedImageryActivity savedImageryActivity) {
        this.layoutResourceId = layoutResourceId;
        this.imageryArrayList = imageryArrayList;
        this.context = context;
        this.savedImageryActivity = savedImageryActivity;
    }

    @NonNull
    @Override
    public ImageryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is cast to Activity, so the constructor must receive an Activity context or
        // row creation throws ClassCastException.
        LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
        View view = inflater.inflate(layoutResourceId, parent, false);
        return new ImageryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageryViewHolder holder, int position) {
        final SavedImageryModel imagery = imageryArrayList.get(position);
        holder.Wrapper.regionName.setText(imagery.getRegionName());
        holder.Wrapper.date.setText(imagery.getDate());
        holder.Wrapper.time.setText(imagery.getTime());
        holder.Wrapper.type.setText(imagery.getType());
        // getFileStreamPath resolves the name inside the app's private files directory, so imgSrc
        // must be a bare file name; a name containing a path separator makes it throw
        // IllegalArgumentException.
        File file = context.getFileStreamPath(imagery.getImgSrc());
        Picasso.get().load(file).into(holder.Wrapper.savedImage);
        holder.Wrapper.updateIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.more));
        holder.Wrapper.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index at bind time; it stays in step with the list because
                // refresh rebinds every row through notifyDataSetChanged.
                savedImageryActivity.setUpMenu(imagery.getImgSrc(), position);
            }
        });
        // The container gets the same handler as the icon, so tapping anywhere in the larger area
        // opens the same menu.
        holder.Wrapper.updateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savedImageryActivity.setUpMenu(imagery.getImgSrc(), position);
            }
        });

        holder.Wrapper.savedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // The whole model travels as JSON text under "staticImg", so StaticImageryActivity
                // must parse it back into the same model shape.
                String strJson = gson.toJson(imagery);

                Intent intent = new Intent(context, StaticImageryActivity.class);
                intent.putExtra("staticImg", strJson);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return imageryArrayList.size();
    }


    public void refresh(ArrayList<SavedImageryModel> images){
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up on the next bind.
        imageryArrayList = images;
        notifyDataSetChanged();
    }

    /**
     * Looks each row view up once when the holder is created, so binding only sets values and
     * listeners.
     */
    class ImageryViewHolder extends RecyclerView.ViewHolder{

        FavoriteLocation Wrapper = new FavoriteLocation();

        public ImageryViewHolder(@NonNull View itemView) {
            super(itemView);
            Wrapper.regionName = itemView.findViewById(R.id.tvImageryTitle);
            Wrapper.date = itemView.findViewById(R.id.tvImageryDate);
            Wrapper.time = itemView.findViewById(R.id.tvImageryTime);
            Wrapper.type = itemView.findViewById(R.id.tvImageryType);
            Wrapper.updateIcon = itemView.findViewById(R.id.ivUpdateIcon);
            Wrapper.savedImage = itemView.findViewById(R.id.ivSavedImage);
            Wrapper.updateContainer = itemView.findViewById(R.id.rlUpdateIcon);
        }
    }

    /**
     * Plain holder for one row's views, filled by ImageryViewHolder and read in onBindViewHolder.
     */
    static class FavoriteLocation{
        TextView regionName;
        TextView date;
        TextView time;
        TextView type;
        ImageView updateIcon;
        ImageView savedImage;
        RelativeLayout updateContainer;
    }
}
