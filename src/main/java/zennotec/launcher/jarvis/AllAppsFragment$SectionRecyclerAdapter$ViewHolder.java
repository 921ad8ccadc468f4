package zennotec.launcher.jarvis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section row of the app drawer (section_row): its title and the list of its apps.
 */
class AllAppsFragment$SectionRecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final TextView sectionName;
    final RecyclerView childRecylerview;
    final AppSectionAdapter adapter;

    AllAppsFragment$SectionRecyclerAdapter$ViewHolder(AppSectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.sectionName = view.findViewById(R.id.section_name);
        this.childRecylerview = view.findViewById(R.id.child_recycler_view);
    }
}
