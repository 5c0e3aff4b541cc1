/*
 * Turns LocalVideo objects into SQL writes on local_video_form. createQuery supplies the statement
 * text for the chosen kind, and bind fills its placeholders; Room's handleMultiple, called by
 * LocalVideoBatchTask, runs bind once per video. The kind fixed at construction selects both the
 * SQL and the binding, so the two must stay in step.
 */
package app.localvideo;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

// kind 0 deletes a row by id, any other kind updates the whole row
public final class LocalVideoDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {

	/**
	 * 0 means delete by id and every other value means a full-row update; the same value drives
	 * createQuery and bindLocalVideo.
	 */
	public final int kind;

/////////////////////////////////////////////////////////////////////////
// Abstract User Defined
/////////////////////////////////////////////////////////////////////////

	public LocalVideoDeleteOrUpdateAdapter(DownloadInfoDatabase db, int kind) {

		super(db);
		this.kind = kind;

	}

/////////////////////////////////////////////////////////////////////////
// Binding Functional and Helpers
/////////////////////////////////////////////////////////////////////////

	public final void bindLocalVideo(
			SupportSQLiteStatement _stmt, 
			LocalVideo _value
	) {

		switch (kind) {

			case 0: {
				// The delete text has a single placeholder, the id, so only index 1 is bound.
				_stmt.bindLong(1, _value.vid);
			} break;

			default: {
				
				// Indexes 1 to 11 follow the SET column order in createQuery(), and 12 binds the WHERE id.
				// For vid 7, both 1 and 12 get 7, so the row keeps its id.
				_stmt.bindLong(1, _value.vid);
				
				// A null text field is bound as SQL NULL rather than skipped, so an update clears
				// any column whose field is null.
				if(_value.fileName == null) {
					_stmt.bindNull(2);
				} else {
					_stmt.bindString(2, _value.fileName);
				}
				
				if(_value.codeID == null) {
					_stmt.bindNull(3);
				} else {
					_stmt.bindString(3, _value.codeID);
				}
				
				if(_value.size == null) {
					_stmt.bindNull(4);
				} else {
					_stmt.bindString(4, _value.size);
				}
				
				if(_value.duration == null) {
					_stmt.bindNull(5);
				} else {
					_stmt.bindString(5, _value.duration);
				}
				
				if(_value.path == null) {
					_stmt.bindNull(6);
				} else {
					_stmt.bindString(6, _value.path);
				}
				
				if(_value.time == null) {
					_stmt.bindNull(7);
				} else {
					_stmt.bindString(7, _value.time);
				}
				
				if(_value.html_url == null) {
					_stmt.bindNull(8);
				} else {
					_stmt.bindString(8, _value.html_url);
				}
				
				// Booleans are stored as integers: true binds 1 and false binds 0.
				final int _tmp = _value.is_new ? 1 : 0;
				_stmt.bindLong(9, (long) _tmp);
				final int _tmp_1 = _value.is_select ? 1 : 0;
				_stmt.bindLong(10, (long) _tmp_1);
				
				if(_value.type == null) {
					_stmt.bindNull(11);
				} else {
					_stmt.bindString(11, _value.type);
				}
				
				_stmt.bindLong(12, _value.vid);
			} break;

		}
		
	}
	
	@Override
	public final void bind (
			SupportSQLiteStatement _stmt,
			Object _value
		) {
		
		switch (kind) {
	
			// Both branches cast the same way, so passing anything but a LocalVideo throws
			// ClassCastException.
			case 0: {
				final LocalVideo other = (LocalVideo) _value;
				
				bindLocalVideo(_stmt, other);
			} break;
	
			default: {
				final LocalVideo other = (LocalVideo) _value;
				
				bindLocalVideo(_stmt, other);
			} break;
	
		}
		
		
	}
	
	@Override
	public final String createQuery() {

		switch (kind) {
			
			case 0: { // local_video_form
	
				final StringBuilder _sb = new StringBuilder();
				_sb.append("DELETE FROM ");
				_sb.append("`local_video_form`");
				_sb.append(" WHERE ");
				_sb.append("`id` = ?");
				return _sb.toString();

			}

			default: { // local_video_form
	
				final StringBuilder _sb = new StringBuilder();
				// With OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes
				// the conflicting row instead of failing the update.
				_sb.append("UPDATE OR REPLACE ");
				_sb.append("`local_video_form`");
				_sb.append(" SET ");
				// The order of these columns defines bind indexes 1 to 11, so adding or moving a
				// column needs the same change in bindLocalVideo.
				_sb.append("`id` = ?,`fileName` = ?,`code_id` = ?,`size` = ?,`duration` = ?,`path` = ?,`time` = ?,`html_url` = ?,`is_new` = ?,`is_select` = ?,`type` = ?");
				_sb.append(" WHERE ");
				_sb.append("`id` = ?");
				return _sb.toString();

			}

		}

	}

} // end other class
