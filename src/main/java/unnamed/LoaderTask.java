/*
 * Runs one of three background jobs on an AsyncTask, chosen by mode, with target holding the
 * object each job needs. Modes 0 and 1 rebuild static contact lists: onPreExecute empties them on
 * the UI thread, doInBackground queries the contacts provider and fills them on a worker thread,
 * and onPostExecute copies the results into MainActivity's lists and refreshes the speed-dial
 * view. Any other mode builds a search-ad URL in the background and then loads it into the
 * loader's WebView. Mode 0 expects a DialerActivity as target, mode 1 a DialerFragment and any
 * other mode a SearchAdLoader.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.webkit.WebView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.dialer.DialerActivity;

import com.google.android.gms.internal.ads.zzaup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LoaderTask extends AsyncTask<Object, Object, Object> {

    /**
     * 0 selects the activity-based contact load, 1 the fragment-based one, and any other value the
     * search-ad URL job.
     */
    public final int mode;
    public final Object target;

    public LoaderTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0: {
                // Clear the dialer's contact lists
                DialerActivity.contactSuggestions.clear();
                DialerActivity.recentContacts.clear();

                // Clear the main activity's contact lists
                MainActivity.extraListOne.clear();
                MainActivity.extraListTwo.clear();
                break;
            }
            case 1: {
                // Mode 1 empties all three fragment lists that populateContacts1 appends to, so a
                // rerun does not duplicate entries.
                DialerFragment.sharedListThree.clear();
                DialerFragment.sharedListTwo.clear();
                DialerFragment.sharedListOne.clear();
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] arrayOfObj) {
        switch (mode) {
            case 0: {
                return populateContacts(arrayOfObj);
            }
            case 1: {
                return populateContacts1(arrayOfObj);
            }
            default: {
                Void[] voids = (Void[]) arrayOfObj;
                SearchAdLoader loader = (SearchAdLoader) target;
                try {
                    // Waits at most one second for the encoder. On interruption, failure or
                    // timeout the error is logged and signalEncoder keeps its previous value, so
                    // the URL may be built without signals.
                    loader.signalEncoder = (SignalEncoder) loader.signalEncoderFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLog.error("", e);
                } catch (TimeoutException e2) {
                    AdLog.error("", e2);
                }
                Uri.Builder builder = new Uri.Builder();
                // The base path comes from a flag read at call time and is appended already
                // encoded, without being escaped again.
                builder.scheme("https://").appendEncodedPath((String) AdFlags.searchPath.read());
                SignedParamsBuilder signedParamsBuilder = loader.queryParams;
                builder.appendQueryParameter("query", (String) signedParamsBuilder.query);
                builder.appendQueryParameter("pubId", (String) signedParamsBuilder.publisherId);
                builder.appendQueryParameter("mappver", (String) signedParamsBuilder.appVersion);
                TreeMap extraParams = (TreeMap) signedParamsBuilder.extraParams;
                // Extra parameters follow the fixed three, in the map's sorted key order.
                for (String str : (Set<String>) extraParams.keySet()) {
                    builder.appendQueryParameter(str, (String) extraParams.get(str));
                }
                Uri build = builder.build();
                SignalEncoder signalEncoder = loader.signalEncoder;
                if (signalEncoder != null) {
                    try {
                        // If collecting or appending signals throws zzaup, the error is logged and
                        // the URI built above is kept without signals.
                        build = SignalEncoder.appendSignals(build, signalEncoder.signalSource.collectSignals(loader.context));
                    } catch (zzaup e3) {
                        AdLog.error("Unable to process ad data", e3);
                    }
                }
                String baseUrl = loader.getBaseUrl();
                String encodedQuery = build.getEncodedQuery();
                // Only the encoded query is used, placed after a '#' on the loader's base URL: for
                // base URL B and query q=a&pubId=p the result is B#q=a&pubId=p.
                return StringConcat.concat(baseUrl, "#", encodedQuery);
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Neither contact mode publishes progress, so nothing is done for them here.
        switch (mode) {
            case 0: {
                Void[] arg = (Void[]) values;
                break;
            }
            case 1: {
                Void[] arg = (Void[]) values;
                break;
            }
            default: {
                super.onProgressUpdate(values);
            }
        }
    }

    @Override
    public final void onPostExecute(Object res) {
        switch (mode) {
            case 0: {
                String str = (String) res;
                DialerActivity DialerActivity = (DialerActivity) target;
                // The activity may have finished while the query ran, so the lists are copied only
                // while it is still alive.
                if (!DialerActivity.isFinishing() && !DialerActivity.isDestroyed()) {
                    // Copy the loaded contacts into the main activity's lists
                    MainActivity.extraListOne.clear();
                    // Every contact with a phone number becomes extraListOne, and the starred or
                    // frequent subset becomes extraListTwo.
                    MainActivity.extraListOne.addAll(DialerActivity.contactSuggestions);

                    // Copy the starred or frequently contacted entries as well
                    MainActivity.extraListTwo.clear();
                    MainActivity.extraListTwo.addAll(DialerActivity.recentContacts);

                    if (!DialerActivity.isFinishing() && !DialerActivity.isDestroyed()) {
                        SpeedDialFragment.refreshContacts(DialerActivity.activity);
                    }
                }
                break;
            }
            case 1: {
                // Mode 1 copies without any lifecycle check: sharedListThree holds every contact
                // and sharedListOne the starred or frequent ones.
                String str = (String) res;

                // Copy the loaded contacts into the main activity's lists
                MainActivity.extraListOne.clear();
                MainActivity.extraListOne.addAll(DialerFragment.sharedListThree);

                // Copy the starred or frequently contacted entries as well
                MainActivity.extraListTwo.clear();
                MainActivity.extraListTwo.addAll(DialerFragment.sharedListOne);

                SpeedDialFragment.refreshContacts(((DialerFragment) target).appContext);
                break;
            }
            default: {
                String str = (String) res;

                WebView webView = ((SearchAdLoader) target).webView;
                // A null URL or a WebView that is already gone leaves the page as it is.
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                }

                break;
            }
        }
    }

    /**
     * Always returns null; its work is the effect on DialerActivity's static lists. It clears them
     * again here, including frequentContacts, which onPreExecute leaves alone.
     */
    private String populateContacts(Object[] params) {
        // Load all contacts that have a phone number
        Context appContext = ((DialerActivity) target).activity;

        DialerActivity.contactSuggestions.clear();
        DialerActivity.recentContacts.clear();
        DialerActivity.frequentContacts.clear();

        Set<Long> seenIds = new HashSet<>();
        Cursor cursor = null;
        try {
            // Reads only contacts with at least one phone number, starred ones first and then by
            // name in locale order, so recentContacts keeps that order.
            cursor = appContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.STARRED, ContactsContract.Contacts.TIMES_CONTACTED}, ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0", null, ContactsContract.Contacts.STARRED + " DESC, " + ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            if (cursor != null) {
                int colID = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                int colName = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
                int colPhoto = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
                int colStarred = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.STARRED);
                int colTimes = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.TIMES_CONTACTED);

                // Use a temporary ArrayList to filter duplicates.
                ArrayList<Long> processedOrder = new ArrayList<>();

                // Every number of each contact, each prefixed with "//" as mode 1 stores them: the
                // dialer's search and its call taps read entry.phoneNumbers.
                java.util.HashMap<Long, String> numbers = new java.util.HashMap<>();
                // Reads every phone row in one query instead of one query per contact. Numbers are
                // appended in cursor order, so contact 7 with rows 111 then 222 maps to
                // //111//222.
                Cursor phones = appContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (phones != null) {
                    while (phones.moveToNext()) {
                        String known = numbers.get(phones.getLong(0));
                        numbers.put(phones.getLong(0), (known == null ? "" : known) + "//" + phones.getString(1));
                    }
                    phones.close();
                }

                // Add every contact to the suggestion lists, and starred or frequent ones to the recent list
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(colID);
                    // A contact id returned a second time is skipped after its first row.
                    if (!seenIds.add(id)) continue;

                    ContactEntry entry = new ContactEntry();
                    entry.id = id;
                    String name = cursor.getString(colName);
                    // A null display name is stored as Unknown, and a contact with no phone rows
                    // gets an empty number string.
                    entry.name = (name == null ? "Unknown" : name);
                    entry.photoUri = cursor.getString(colPhoto);
                    entry.phoneNumbers = numbers.containsKey(id) ? numbers.get(id) : "";

                    int starred = cursor.getInt(colStarred);
                    int timesContacted = cursor.getInt(colTimes);

                    // Every kept contact goes into both the suggestions and frequentContacts.
                    DialerActivity.contactSuggestions.add(entry);
                    DialerActivity.frequentContacts.add(entry);

                    // Starred means the STARRED column is 1. Only more than three contacts counts
                    // as frequent, so a count of exactly 3 does not qualify.
                    if ((starred == 1 || timesContacted > 3) && !processedOrder.contains(id)) {
                        DialerActivity.recentContacts.add(entry);
                        processedOrder.add(id);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the scan and is only printed, leaving the lists with the entries
            // added so far. The finally block still closes the main cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Always returns null and fills DialerFragment's lists instead. Unlike populateContacts, it
     * reads every contact, including those without a phone number, and looks up numbers with one
     * query per contact.
     */
    private String populateContacts1(Object[] params) {
        // Load all contacts together with their phone numbers
        Context appContext = ((DialerFragment) target).appContext;

        try {
            // Requests all columns and sorts the user's own profile first, then contacts that have
            // a phone number.
            Cursor cursor = appContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "IS_USER_PROFILE DESC,HAS_PHONE_NUMBER DESC");
            if (cursor == null) return null;

            int retrieveName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int retrieveFirstLetter = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
            int retrieveID = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int phoneNum = cursor.getColumnIndex(ContactsContract.Contacts.STARRED);
            int messageNum = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED);
            // getColumnIndex returns -1 for a missing column, whereas populateContacts uses
            // getColumnIndexOrThrow.
            int contactExist = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);

            while (cursor.moveToNext()) {
                ContactEntry contactId = new ContactEntry();
                contactId.id = cursor.getLong(retrieveID);
                String displayName = cursor.getString(retrieveName);
                if (displayName == null) {
                    contactId.name = "Unknown";
                } else {
                    contactId.name = cursor.getString(retrieveName);
                }
                contactId.photoUri = cursor.getString(retrieveFirstLetter);
                int startedNum = cursor.getInt(phoneNum);
                int messageNumsent = cursor.getInt(messageNum);
                String hasPhone = cursor.getString(contactExist);
                // HAS_PHONE_NUMBER is read as text and compared with 1; only then are numbers
                // looked up.
                if (hasPhone.equalsIgnoreCase("1")) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Selects this contact's phone rows by its id and appends each number with a
                    // // prefix, so two numbers give //n1//n2. A contact whose query finds no rows
                    // keeps ContactEntry's initial phoneNumbers value.
                    Cursor phones = appContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    String contactPhone = "";
                    while (phones.moveToNext()) {
                        String phoneNoFinal = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactPhone += "//" + phoneNoFinal;
                        contactId.phoneNumbers = "" + contactPhone;
                    }
                    phones.close();
                } else {
                    contactId.phoneNumbers = "";
                }
                // Every contact is added to sharedListThree and sharedListTwo. Starred contacts,
                // and those contacted more than three times, also go to sharedListOne.
                DialerFragment.sharedListThree.add(contactId);
                DialerFragment.sharedListTwo.add(contactId);
                if (startedNum == 1) {
                    DialerFragment.sharedListOne.add(contactId);
                } else if (messageNumsent > 3) {
                    DialerFragment.sharedListOne.add(contactId);
                }
            }
            cursor.close();
        } catch (Exception e) {
            // An exception ends the scan and is only printed; entries already added stay in the
            // lists.
            e.printStackTrace();
        }
        return null;
    }
}
