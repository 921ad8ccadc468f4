/*
 * Shows one row per AppSection, and each row holds a nested RecyclerView listing that section's
 * apps. It also acts as a SectionIndexer for fast scrolling. getSections builds the section labels
 * and fills sectionPositions, which getPositionForSection then reads, so getSections must run
 * before any position lookup.
 */
package zennotec.launcher.jarvis;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AllAppsFragment;
import unnamed.AppGridAdapter;
import unnamed.AppSection;
import unnamed.AppUtils;
import unnamed.CategoryClickListener;

public final class AppSectionAdapter extends RecyclerView.Adapter implements SectionIndexer {

    public final Context context;
    public final AllAppsFragment callback;
    public final ArrayList sections;
    public final boolean gridMode;
    /**
     * Stays null until getSections runs. Entry k holds the adapter position of the first section
     * whose label is k-th in the array getSections returns.
     */
    public ArrayList sectionPositions;

    public AppSectionAdapter(AllAppsFragment fragment, Context context, ArrayList sections, boolean gridMode) {
        this.callback = fragment;
        this.context = context;
        this.sections = sections;
        this.gridMode = gridMode;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getPositionForSection(int section) {
        // Maps an index into the label array to an adapter position, for example label 1 to the
        // position stored second in getSections.
        return (Integer) sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // 26 is only an initial capacity; both lists grow past it when there are more labels.
        ArrayList sectionNames = new ArrayList(26);
        sectionPositions = new ArrayList(26);
        ArrayList arrayList = sections;

        if (arrayList != null && arrayList.size() > 0) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                AppSection section = (AppSection) arrayList.get(i);
                String sectionName = section.name;
                // Non-empty names are deduplicated and empty ones are not. For sections "Games",
                // "Tools", "Games", "" the labels are GAMES, TOOLS, ## and the positions are 0, 1,
                // 3; position 2 is skipped as a repeat. Each further empty name adds another "##".
                if (sectionName.length() > 0) {
                    // The label is the whole name in upper case, not its first letter.
                    String abbrev = String.valueOf(sectionName.toUpperCase());

                    if (!sectionNames.contains(abbrev)) {
                        sectionNames.add(abbrev);
                        sectionPositions.add(Integer.valueOf(i));
                    }
                } else {
                    sectionNames.add("##");
                    sectionPositions.add(Integer.valueOf(i));
                }
            }
            return sectionNames.toArray(new String[0]);
        }
        // A null or empty section list gives an empty array and leaves sectionPositions as an
        // empty list.
        return new String[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllAppsFragment$SectionRecyclerAdapter$ViewHolder holder2 = (AllAppsFragment$SectionRecyclerAdapter$ViewHolder) holder;
        AppSection section = (AppSection) sections.get(position);
        ArrayList items = section.apps;
        holder2.sectionName.setText(section.name);
        holder2.sectionName.setOnClickListener(new CategoryClickListener(this, section, items, 0));
        Drawable iconFrameDrawable = AppUtils.getIconFrameDrawable(context);
        boolean textOnly = AppUtils.isTextOnlyMode(context);
        // A new child adapter is built on every bind, and the text-only, adaptive-icon and frame
        // settings are read from AppUtils each time, so changed settings show on the next rebind.
        AppGridAdapter childAdapter = new AppGridAdapter(callback, context, items, gridMode, textOnly, AppUtils.isAdaptiveIcon(context), iconFrameDrawable);
        // The holder may be recycled from another section, so old child views are cleared before
        // the new layout manager and adapter go in.
        holder2.childRecylerview.removeAllViews();

        // The column layout follows AppUtils.isGridMode(context), while the gridMode field only
        // goes to the child adapter.
        if (AppUtils.isGridMode(context)) {
            holder2.childRecylerview.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            holder2.childRecylerview.setLayoutManager(new LinearLayoutManager(context));
        }
        holder2.childRecylerview.setAdapter(childAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_row, parent, false);
        return new AllAppsFragment$SectionRecyclerAdapter$ViewHolder(this, view);
    }
}
