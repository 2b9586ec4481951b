/*
 * Builds a picture grid on top of the view GifFragment inflates, taking the pictures from
 * pictures() and the tap action from onPictureClick(); subclasses such as CakeFragment override
 * both to change what is shown and what a tap does.
 */
package krish.pugazh.tamilbirthdaysms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GifFragment's screen, banner and Back, with the message images in a GridViewAdapter grid; a tap
 * opens JBirthday.
 */
public class ImageFragment extends GifFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // images is set from pictures() before prepareList() runs, and the adapter below is then
        // handed itemLabels and itemImages.
        images = pictures();
        prepareList();
        GridView gridView = rootView.findViewById(R.id.gd1);
        gridView.setAdapter(new GridViewAdapter(getActivity(), itemLabels, itemImages));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap position is ignored, so every cell runs the same action.
                onPictureClick();
            }
        });
        return rootView;
    }

    int[] pictures() {
        return new int[]{R.mipmap.d1, R.mipmap.d5, R.mipmap.d8};
    }

    void onPictureClick() {
        startActivity(new Intent(getActivity(), JBirthday.class));
    }
}
