/*
 * Follows the messages and cake tiles from the home menu: the messages grid opens the recipient
 * screen, a recipient opens its wish list, a wish is shared as plain text, and a cake tap starts
 * nothing.
 */
package krish.pugazh.tamilbirthdaysms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WishesTest {
    @Test
    public void messagesTileOpensTheRecipientsAndATapTheirWishes() {
        JNewHome home = Screens.startHome();
        assertTrue(Screens.tapTile(home, 1) instanceof ImageFragment);
        GridView images = home.findViewById(R.id.gd1);
        assertEquals(3, images.getAdapter().getCount());
        // Any of the three cells opens JBirthday; position 2 is the last one.
        Screens.tap(images, 2);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JBirthday.class.getName(), started.getComponent().getClassName());

        JBirthday birthday = Robolectric.buildActivity(JBirthday.class, started).setup().get();
        GridView recipients = birthday.findViewById(R.id.gbd);
        assertEquals(10, recipients.getAdapter().getCount());
        // Position 4 is the fifth recipient, whose label "5. நண்பன்" carries the number 5 that the
        // wishes screen parses.
        Screens.tap(recipients, 4);
        started = shadowOf(birthday).getNextStartedActivity();
        assertEquals(JBirthday_Dailysms.class.getName(), started.getComponent().getClassName());
        assertEquals("5. நண்பன்", started.getStringExtra("sms"));
    }

    /**
     * Starts the wishes screen directly, with the "sms" extra that a recipient tap would pass.
     */
    private JBirthday_Dailysms wishesFor(String label) {
        Intent intent = new Intent().putExtra("sms", label);
        return Robolectric.buildActivity(JBirthday_Dailysms.class, intent).setup().get();
    }

    @Test
    public void eachRecipientHasItsOwnWishesAndATapSharesOne() {
        // The number 5 before the dot selects entry 4 of R.array.wishes, which must hold the
        // R.array.nanban list checked below.
        JBirthday_Dailysms friend = wishesFor("5. நண்பன்");
        assertEquals("5. நண்பன்", friend.getTitle().toString());
        ListView list = friend.findViewById(R.id.lv);
        String[] friendWishes = friend.getResources().getStringArray(R.array.nanban);
        assertEquals(friendWishes.length, list.getAdapter().getCount());
        assertEquals(friendWishes[0], list.getAdapter().getItem(0));

        // Tapping position 1 shares friendWishes[1] through the chooser's EXTRA_INTENT.
        Screens.tap(list, 1);
        Intent send = shadowOf(friend).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(friendWishes[1], send.getStringExtra(Intent.EXTRA_TEXT));

        // Label 10 reaches the last entry, index 9, so a two-digit number is parsed in full and
        // maps to R.array.others.
        JBirthday_Dailysms others = wishesFor("10. மற்றவர்கள்");
        assertArrayEquals(others.getResources().getStringArray(R.array.others), others.wishes);
    }

    @Test
    public void cakeTileShowsTheCakesAndBackReturnsToTheMenu() {
        JNewHome home = Screens.startHome();
        assertTrue(Screens.tapTile(home, 4) instanceof CakeFragment);
        GridView cakes = home.findViewById(R.id.gd1);
        assertEquals(4, cakes.getAdapter().getCount());
        assertTrue(cakes.getAdapter() instanceof GridViewAdapter);
        Screens.tap(cakes, 0);
        // CakeFragment's empty onPictureClick starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        Screens.pressBack(home);
        assertTrue(Screens.shown(home) instanceof MenuFragment);
    }
}
