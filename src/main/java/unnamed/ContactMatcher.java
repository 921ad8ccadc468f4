package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.dialer.DialerActivity;

/**
 * The dialer's contact tiles: the matches of the typed number (the activity's search, the same
 * as DialerFragment.filterContacts) and the tiles of speed dial and all contacts. A tile is a
 * photo above the name; a tap calls the contact through owner (ContactClickListener kind 2).
 */
public final class ContactMatcher {

    private ContactMatcher() {
    }

    /**
     * Contacts whose numbers contain text replace the speed dial with a row of tiles. With no
     * match the row is emptied and the speed dial shows again.
     */
    public static void show(DialerActivity dialer, String text) {
        dialer.matchedContacts.clear();
        for (Object item : MainActivity.extraListOne) {
            ContactEntry contact = (ContactEntry) item;
            if (contact.phoneNumbers != null && contact.phoneNumbers.contains(text)) {
                dialer.matchedContacts.add(contact);
            }
        }
        if (dialer.matchedContacts.size() > 0) {
            dialer.searchContactContainer.removeAllViews();
            dialer.searchContactMainLayout.setVisibility(View.VISIBLE);
            dialer.favContainer.setVisibility(View.GONE);
            for (Object item : dialer.matchedContacts) {
                dialer.searchContactContainer.addView(tile(dialer, (ContactEntry) item, dialer, dialer.screenWidth));
            }
        } else {
            dialer.searchContactContainer.removeAllViews();
            dialer.searchContactMainLayout.setVisibility(View.GONE);
            dialer.favContainer.setVisibility(View.VISIBLE);
        }
    }

    /** A 10%-of-width photo with a 2% margin above a 15%-wide one-line name. */
    public static LinearLayout tile(Context context, ContactEntry contact, Object owner, int screenWidth) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView photo = new ImageView(context);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
        photoParams.setMargins(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);
        photo.setLayoutParams(photoParams);
        Glide.with(context).asBitmap().placeholder(R.drawable.anony_contact).load(contact.photoUri).into(new ImageLoadCallback(owner, photo, photo, 1));
        TextView name = new TextView(context);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(screenWidth * 15 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameParams.setMargins(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
        name.setLayoutParams(nameParams);
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setText(contact.name);
        name.setTypeface(AppUtils.getAppTypeface(context));
        name.setTextSize(2, 15);
        name.setTextColor(Color.WHITE);
        tile.addView(photo);
        tile.addView(name);
        tile.setOnClickListener(new ContactClickListener(owner, contact, 2, false));
        return tile;
    }
}
