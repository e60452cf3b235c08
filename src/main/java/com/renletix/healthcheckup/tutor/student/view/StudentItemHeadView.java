/*
 * Inflates a list header row, shows a count in it and opens the student add list screen when the
 * row is tapped; callers place the row by taking it from getView.
 */
package com.renletix.healthcheckup.tutor.student.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.tutor.student.addlist.TStudentAddListActivity;

public class StudentItemHeadView {

	private FrameLayout item_rootview;
	private TextView help_count_tv;
	private Context mContext;
	private View mView;

	public StudentItemHeadView(Context context) {
		this.mContext = context;
		init(context);
	}

	private void init(Context context) {
		// Inflated without a parent, so the row gets its layout params only when the caller adds
		// it to a container.
		mView = View.inflate(context, R.layout.t_item_student_add, null);
		item_rootview = mView.findViewById(R.id.item_rootview);
		help_count_tv = mView.findViewById(R.id.help_count_tv);
		item_rootview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TStudentAddListActivity.start(mContext);
			}
		});
	}

	public void setHelpCount(int count) {
		// The count is shown followed by the unit 人, so 3 becomes "3人".
		help_count_tv.setText(count+"人");
	}

	public View getView() {
		return mView;
	}
}
