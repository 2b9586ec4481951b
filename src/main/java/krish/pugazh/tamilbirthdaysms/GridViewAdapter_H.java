/*
 * Binds labels and image resource ids to home-screen grid cells from crowimag_home, reusing cells
 * through a tagged ViewHolder; only the b7 resource is animated through Ion, and every other id is
 * set as a still image.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;

import java.util.ArrayList;

public class GridViewAdapter_H extends BaseAdapter {
    private ArrayList<String> labels;
    private ArrayList<Integer> imageIds;
    private Activity activity;
    
    public static class ViewHolder {
        
        public TextView txtViewTitle;
        
        public ImageView imgViewFlag;
    }

    public GridViewAdapter_H(Activity activity, ArrayList<String> labels, ArrayList<Integer> imageIds) {
        this.labels=labels;
        this.imageIds=imageIds;
        this.activity=activity;
    }

    @Override
    public int getCount()
    {
        return labels.size();
    }

    @Override
    public String getItem(int position)
    {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
       View result;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A new cell is inflated only when the grid has none to recycle; a recycled cell brings
        // its holder back through getTag.
        if (view == null)
        {
            viewHolder = new ViewHolder();
            result = inflater.inflate(R.layout.crowimag_home, null);
            viewHolder.txtViewTitle = result.findViewById(R.id.tb3);
            viewHolder.imgViewFlag = result.findViewById(R.id.iv3);
            result.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
            result = view;
        }
        // imageIds.get returns an Integer, and comparing it with the int R.mipmap.b7 unboxes it,
        // so this is a value comparison. A cell recycled from the b7 position gets its image
        // replaced by the else branch.
        if(imageIds.get(position)==R.mipmap.b7) {
            Ion.with(viewHolder.imgViewFlag)
                    .animateGif(AnimateGifMode.ANIMATE)
                    .load("android.resource://" + activity.getPackageName() + "/" + imageIds.get(position))
                    .withBitmapInfo();
        }
        else
            viewHolder.imgViewFlag.setImageResource(imageIds.get(position));

        return result;
    }
}
