/*
 * Supplies the SQL text for a Room shared statement on local_video_form, picked by kind. Kind 0
 * clears every row, 1 sets is_new for one id, and any other value deletes one id. MarkNotNew binds
 * index 1 to the flag and 2 to the id, which matches the kind 1 text.
 */
package app.localvideo;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LocalVideoStatement extends SharedSQLiteStatement {

	public final int kind;
	
/////////////////////////////////////////////////////////////////////////
// Abstract User Defined
/////////////////////////////////////////////////////////////////////////

	public LocalVideoStatement(DownloadInfoDatabase db, int kind) {

		super(db);
		this.kind = kind;

	}

/////////////////////////////////////////////////////////////////////////
// Transaction Text
/////////////////////////////////////////////////////////////////////////

	@Override
	public final String createQuery() {

		switch (kind) {

			// No WHERE clause, so executing this removes every row in the table.
			case 0: {
				final StringBuilder _sb = new StringBuilder();
				_sb.append("DELETE FROM ");
				_sb.append("local_video_form");
				return _sb.toString();
			}

			case 1: {
				final StringBuilder _sb = new StringBuilder();
				_sb.append("UPDATE ");
				_sb.append("local_video_form");
				_sb.append(" SET ");
				_sb.append("is_new=? WHERE id=?");
				return _sb.toString();
			}

			default: {
				final StringBuilder _sb = new StringBuilder();
				_sb.append("DELETE FROM ");
				_sb.append("local_video_form");
				_sb.append(" WHERE ");
				_sb.append("id=?");
				return _sb.toString();
			}

		}

	}

} // end other class
