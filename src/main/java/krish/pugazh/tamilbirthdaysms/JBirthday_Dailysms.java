package krish.pugazh.tamilbirthdaysms;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the wishes for the recipient named by the "sms" extra, a JBirthday label such as
 * "1. தங்கச்சி"; a tap shares the wish's text.
 */
public class JBirthday_Dailysms extends AppCompatActivity {
    String[] wishes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailysms);
        String label = getIntent().getStringExtra("sms");
        setTitle(label);

        // The label's number picks the recipient's entry in R.array.wishes.
        TypedArray lists = getResources().obtainTypedArray(R.array.wishes);
        // For example, "5. நண்பன்" gives 5, which is entry index 4. A label with no '.' or no
        // leading number throws here.
        int number = Integer.parseInt(label.substring(0, label.indexOf('.')));
        // An entry that is not an array resource gives id 0, which getStringArray cannot resolve
        // and throws on.
        wishes = getResources().getStringArray(lists.getResourceId(number - 1, 0));
        // The TypedArray must not be read after this call.
        lists.recycle();

        ListView listView = findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, wishes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The list shows wishes in order, so the position indexes the same array.
                sendIntent.putExtra(Intent.EXTRA_TEXT, wishes[position]);
                sendIntent.setType("text/plain");
                // The chooser lets the user pick the target app on each share.
                startActivity(Intent.createChooser(sendIntent, "share"));
            }
        });
    }
}
