package krish.pugazh.tamilbirthdaysms;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher activity: holds R.id.fragment_frame, where MenuFragment and the screens it opens are
 * swapped in; its options menu shows the features dialog.
 */
public class JNewHome extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jnewhome);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_frame, new MenuFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jnewhome, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.features) {
            // Returning true marks the item as handled.
            new JFeatures().show(this);
            return true;
        }
        // All other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
