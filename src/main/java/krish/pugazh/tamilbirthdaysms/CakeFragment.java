package krish.pugazh.tamilbirthdaysms;

/**
 * ImageFragment's grid with the cake images; a tap does nothing.
 */
public class CakeFragment extends ImageFragment {
    @Override
    int[] pictures() {
        // Overriding with an empty body drops ImageFragment's JBirthday start for cakes.
        return new int[]{R.mipmap.c1, R.mipmap.c2, R.mipmap.c3, R.mipmap.c4};
    }

    @Override
    void onPictureClick() {
    }
}
