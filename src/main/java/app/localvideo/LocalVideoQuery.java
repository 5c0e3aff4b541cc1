/*
 * Runs a prepared Room query against local_video_form and turns its rows into LocalVideo objects
 * for an executor. call() picks the reader by mode: 0 and 1 go to queryAll and return an
 * ArrayList, possibly empty, and other modes go to queryFirst and return one LocalVideo or null.
 * The modes also differ in who releases the statement. Mode 0 and the single-row modes release it
 * right after their one read, while mode 1 keeps it for repeat calls and releases it only in
 * finalize.
 */
package app.localvideo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import v5.z_2;

/**
 * Reads local videos from the local_video_form table.
 * Mode 0 and 1 read a list, any other mode reads the first row only.
 */
public final class LocalVideoQuery implements Callable {

	/**
	 * 0 reads a list and releases, 1 reads a list and keeps the statement, and any other value
	 * reads one row and releases; finalize checks it too.
	 */
	public final int queryMode;
	public final ComponentContainer holder;
	/**
	 * The bound query to run, released by this object according to queryMode.
	 */
	public final RoomSQLiteQuery statement;

/////////////////////////////////////////////////////////////////////////
// Constructors
/////////////////////////////////////////////////////////////////////////

	public LocalVideoQuery (ComponentContainer holder,
			RoomSQLiteQuery statement, int which) {
	
		// queryMode
		this.queryMode = which;
		// Supplies the database that each reader casts to RoomDatabase.
		this.holder = holder;
		this.statement = statement;
	
	}

/////////////////////////////////////////////////////////////////////////
// Query Routines
/////////////////////////////////////////////////////////////////////////
	
	public final ArrayList queryAll () {

		// call() reaches this only for modes 0 and 1, so the default branch serves mode 1, which
		// must leave the statement unreleased for later calls.
		switch (this.queryMode) {

			// the statement is released right after the read
			case 0: {
				// The query runs straight on the holder's database; no transaction is opened here.
				final Cursor _cursor = ((RoomDatabase) this.holder.database).query(this.statement);
				try {
					final int _cursorIndexOfId = z_2.g(_cursor, "id");
					final int _cursorIndexOfFileName = z_2.g(_cursor, "fileName");
					final int _cursorIndexOfCodeID = z_2.g(_cursor, "code_id");
					final int _cursorIndexOfSize = z_2.g(_cursor, "size");
					final int _cursorIndexOfDuration = z_2.g(_cursor, "duration");
					final int _cursorIndexOfPath = z_2.g(_cursor, "path");
					final int _cursorIndexOfTime = z_2.g(_cursor, "time");
					final int _cursorIndexOfHtmlUrl = z_2.g(_cursor, "html_url");
					final int _cursorIndexOfIsNew = z_2.g(_cursor, "is_new");
					final int _cursorIndexOfIsSelect = z_2.g(_cursor, "is_select");
					final int _cursorIndexOfType = z_2.g(_cursor, "type");
					// The list is sized to the row count up front, and a query with no rows yields
					// an empty list, never null.
					final ArrayList _result = new ArrayList(_cursor.getCount());

					// The cursor starts before the first row, so each pass handles one row and the
					// loop ends after the last.
					while(_cursor.moveToNext()) {
						final LocalVideo _item;
						final int _tmpId;
						// The id is read without a null check, unlike the text columns.
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final String _tmpFileName;

						// Each nullable text column maps SQL NULL to a Java null and otherwise
						// reads the stored string.
						if(_cursor.isNull(_cursorIndexOfFileName)) {
							_tmpFileName = null;
						} else {
							_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
						}

						final String _tmpCodeID;

						if(_cursor.isNull(_cursorIndexOfCodeID)) {
							_tmpCodeID = null;
						} else {
							_tmpCodeID = _cursor.getString(_cursorIndexOfCodeID);
						}

						final String _tmpSize;

						if(_cursor.isNull(_cursorIndexOfSize)) {
							_tmpSize = null;
						} else {
							_tmpSize = _cursor.getString(_cursorIndexOfSize);
						}

						final String _tmpDuration;

						if(_cursor.isNull(_cursorIndexOfDuration)) {
							_tmpDuration = null;
						} else {
							_tmpDuration = _cursor.getString(_cursorIndexOfDuration);
						}

						final String _tmpPath;

						if(_cursor.isNull(_cursorIndexOfPath)) {
							_tmpPath = null;
						} else {
							_tmpPath = _cursor.getString(_cursorIndexOfPath);
						}

						final String _tmpTime;

						if(_cursor.isNull(_cursorIndexOfTime)) {
							_tmpTime = null;
						} else {
							_tmpTime = _cursor.getString(_cursorIndexOfTime);
						}

						final String _tmpHtmlUrl;

						if(_cursor.isNull(_cursorIndexOfHtmlUrl)) {
							_tmpHtmlUrl = null;
						} else {
							_tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
						}

						// Flags come back as integers, and any non-zero value counts as true: 1 or
						// 2 both give true, 0 gives false.
						final boolean _tmpIs_new;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfIsNew);
						_tmpIs_new = _tmp != 0;
						final boolean _tmpIs_select;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
						_tmpIs_select = _tmp_1 != 0;
						final String _tmpType;

						if(_cursor.isNull(_cursorIndexOfType)) {
							_tmpType = null;
						} else {
							_tmpType = _cursor.getString(_cursorIndexOfType);
						}

						// Arguments follow the constructor's order, which is the table's column
						// order.
						_item = new LocalVideo(
								_tmpId, 
								_tmpFileName, _tmpCodeID, 
								_tmpSize, _tmpDuration, _tmpPath, 
								_tmpTime, _tmpHtmlUrl, 
								_tmpIs_new, _tmpIs_select, 
								_tmpType
						);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Runs even if reading a row throws, so the cursor is always closed; after the
					// release below, this object serves only one call.
					_cursor.close();
					this.statement.release();
				}
			}

			// the statement is released in finalize()
			default: {
				final Cursor _cursor = ((RoomDatabase) this.holder.database).query(this.statement);
				// Same row mapping as the branch above; only the finally block differs.
				try {
					final int _cursorIndexOfId = z_2.g(_cursor, "id");
					final int _cursorIndexOfFileName = z_2.g(_cursor, "fileName");
					final int _cursorIndexOfCodeID = z_2.g(_cursor, "code_id");
					final int _cursorIndexOfSize = z_2.g(_cursor, "size");
					final int _cursorIndexOfDuration = z_2.g(_cursor, "duration");
					final int _cursorIndexOfPath = z_2.g(_cursor, "path");
					final int _cursorIndexOfTime = z_2.g(_cursor, "time");
					final int _cursorIndexOfHtmlUrl = z_2.g(_cursor, "html_url");
					final int _cursorIndexOfIsNew = z_2.g(_cursor, "is_new");
					final int _cursorIndexOfIsSelect = z_2.g(_cursor, "is_select");
					final int _cursorIndexOfType = z_2.g(_cursor, "type");
					final ArrayList _result = new ArrayList(_cursor.getCount());

					while(_cursor.moveToNext()) {
						final LocalVideo _item;
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final String _tmpFileName;

						if(_cursor.isNull(_cursorIndexOfFileName)) {
							_tmpFileName = null;
						} else {
							_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
						}

						final String _tmpCodeID;

						if(_cursor.isNull(_cursorIndexOfCodeID)) {
							_tmpCodeID = null;
						} else {
							_tmpCodeID = _cursor.getString(_cursorIndexOfCodeID);
						}

						final String _tmpSize;

						if(_cursor.isNull(_cursorIndexOfSize)) {
							_tmpSize = null;
						} else {
							_tmpSize = _cursor.getString(_cursorIndexOfSize);
						}

						final String _tmpDuration;

						if(_cursor.isNull(_cursorIndexOfDuration)) {
							_tmpDuration = null;
						} else {
							_tmpDuration = _cursor.getString(_cursorIndexOfDuration);
						}

						final String _tmpPath;

						if(_cursor.isNull(_cursorIndexOfPath)) {
							_tmpPath = null;
						} else {
							_tmpPath = _cursor.getString(_cursorIndexOfPath);
						}

						final String _tmpTime;

						if(_cursor.isNull(_cursorIndexOfTime)) {
							_tmpTime = null;
						} else {
							_tmpTime = _cursor.getString(_cursorIndexOfTime);
						}

						final String _tmpHtmlUrl;

						if(_cursor.isNull(_cursorIndexOfHtmlUrl)) {
							_tmpHtmlUrl = null;
						} else {
							_tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
						}

						final boolean _tmpIs_new;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfIsNew);
						_tmpIs_new = _tmp != 0;
						final boolean _tmpIs_select;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
						_tmpIs_select = _tmp_1 != 0;
						final String _tmpType;

						if(_cursor.isNull(_cursorIndexOfType)) {
							_tmpType = null;
						} else {
							_tmpType = _cursor.getString(_cursorIndexOfType);
						}

						_item = new LocalVideo(
								_tmpId, 
								_tmpFileName, _tmpCodeID, 
								_tmpSize, _tmpDuration, _tmpPath, 
								_tmpTime, _tmpHtmlUrl, 
								_tmpIs_new, _tmpIs_select, 
								_tmpType
						);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Keeping the statement open lets a later call() rerun the same query on it.
					_cursor.close();
				}
			}

		}

	}
	
	/** Reads the first row only, or null if there is none. **/
	private Object queryFirst () {
			
		// Used for every mode other than 0 and 1.
		final Cursor _cursor = ((RoomDatabase) this.holder.database).query(this.statement);
		try {
			final int _cursorIndexOfId = z_2.g(_cursor, "id");
			final int _cursorIndexOfFileName = z_2.g(_cursor, "fileName");
			final int _cursorIndexOfCodeID = z_2.g(_cursor, "code_id");
			final int _cursorIndexOfSize = z_2.g(_cursor, "size");
			final int _cursorIndexOfDuration = z_2.g(_cursor, "duration");
			final int _cursorIndexOfPath = z_2.g(_cursor, "path");
			final int _cursorIndexOfTime = z_2.g(_cursor, "time");
			final int _cursorIndexOfHtmlUrl = z_2.g(_cursor, "html_url");
			final int _cursorIndexOfIsNew = z_2.g(_cursor, "is_new");
			final int _cursorIndexOfIsSelect = z_2.g(_cursor, "is_select");
			final int _cursorIndexOfType = z_2.g(_cursor, "type");
			
			// Stays null when the query returns no rows, and call() then returns that null.
			LocalVideo _result = null;
			
			// Only the first row is read; any further rows are ignored.
			if (_cursor.moveToFirst()) {
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpFileName;
				
				if (_cursor.isNull(_cursorIndexOfFileName)) {
					_tmpFileName = null;
				} else {
					_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
				}
				
				final String _tmpCodeID;
				
				if (_cursor.isNull(_cursorIndexOfCodeID)) {
					_tmpCodeID = null;
				} else {
					_tmpCodeID = _cursor.getString(_cursorIndexOfCodeID);
				}
				
				final String _tmpSize;
				
				if (_cursor.isNull(_cursorIndexOfSize)) {
					_tmpSize = null;
				} else {
					_tmpSize = _cursor.getString(_cursorIndexOfSize);
				}
				
				final String _tmpDuration;
				
				if (_cursor.isNull(_cursorIndexOfDuration)) {
					_tmpDuration = null;
				} else {
					_tmpDuration = _cursor.getString(_cursorIndexOfDuration);
				}
				
				final String _tmpPath;
				
				if (_cursor.isNull(_cursorIndexOfPath)) {
					_tmpPath = null;
				} else {
					_tmpPath = _cursor.getString(_cursorIndexOfPath);
				}
				
				final String _tmpTime;
				
				if (_cursor.isNull(_cursorIndexOfTime)) {
					_tmpTime = null;
				} else {
					_tmpTime = _cursor.getString(_cursorIndexOfTime);
				}
				
				final String _tmpHtmlUrl;
				
				if (_cursor.isNull(_cursorIndexOfHtmlUrl)) {
					_tmpHtmlUrl = null;
				} else {
					_tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
				}
				
				final boolean _tmpIs_new;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfIsNew);
				_tmpIs_new = _tmp != 0;
				final boolean _tmpIs_select;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
				_tmpIs_select = _tmp_1 != 0;
				final String _tmpType;
				
				if (_cursor.isNull(_cursorIndexOfType)) {
					_tmpType = null;
				} else {
					_tmpType = _cursor.getString(_cursorIndexOfType);
				}
				
				_result = new LocalVideo(_tmpId, _tmpFileName, _tmpCodeID, _tmpSize, _tmpDuration, _tmpPath, _tmpTime, _tmpHtmlUrl, _tmpIs_new, _tmpIs_select, _tmpType);
			}
			return _result;
		} finally {
			_cursor.close();
			// Released after the read, so as in mode 0 this object serves one call.
			this.statement.release();
		}
		
	}
	
	// mode 1 keeps the statement alive across reads and releases it here
	@Override
	public final void finalize() throws Throwable {
		
		// Every other mode already released the statement in its reader, so here only the
		// inherited finalize runs and no statement is released twice.
		switch (this.queryMode) {
			
			case 1: {
				this.statement.release();
			} break;
			
			default: {
				super.finalize();
			} break;
				
		}
		
	}
	
/////////////////////////////////////////////////////////////////////////
// Callable<Object>
/////////////////////////////////////////////////////////////////////////
    
    @Override
	public final Object call() {
		
		// The return type depends on the mode: an ArrayList of LocalVideo for 0 and 1, and a
		// LocalVideo or null otherwise.
		switch (this.queryMode) {
			
			case 0: {
				final ArrayList _result = queryAll();
				return _result;
			}
			
			// Same reader as mode 0; the difference lies only in the release path inside queryAll.
			case 1: {
				final ArrayList _result = queryAll();
				return _result;
			}
			
			default: {
				final Object _result = queryFirst();
				return _result;
			}
				
		}
		
	}
	
	
}
