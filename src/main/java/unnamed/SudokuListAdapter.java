/*
 * RecyclerView adapter that shows one puzzle per row from a database cursor, drawn as a read-only
 * board preview. Binding moves the shared cursor to the row's position, reads it into a PuzzleRow,
 * and launches a coroutine in the adapter's own scope to fill the holder. Each holder keeps its
 * job, so a rebind or a recycle cancels the earlier coroutine. close cancels the scope's job and
 * then closes the cursor. formatTimestamp renders times relative to today.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;

public final class SudokuListAdapter extends RecyclerViewAdapter implements Closeable {
	
	public static final ZoneOffset systemZoneOffset;
	public static final TimeSource cachedTimeSource;
	public static final DateTimeFormatter dateTimeFormat;
	public static final DateTimeFormatter timeFormat;
	public static long lastRefreshMillis;
	// no puzzle
	public static final long INVALID_ID = -1L;
	
	
	static {
		// Initialize static fields
		ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(Instant.now());
		// The offset is fixed once, for the instant the class loaded, and formatTimestamp converts
		// every time using this single offset.
		offset.getClass(); // null check

		systemZoneOffset = offset;
		cachedTimeSource = new TimeSource((byte) 20);
		FormatStyle shortStyle = FormatStyle.SHORT;
		// Short localized styles follow the device locale: the date-time form is used for older
		// entries and the time-only form for today and yesterday.
		dateTimeFormat = DateTimeFormatter.ofLocalizedDateTime(shortStyle);
		timeFormat = DateTimeFormatter.ofLocalizedTime(shortStyle);
	}
	
	public final Context context;
	public Cursor cursor;
	public final Consumer callbacks;
	public boolean showTime;
	public boolean showMistakes;
	public HintMode hintMode;
	public final PuzzleDatabase database;
	public final CoroutineScopeHolder coroutineScope;
	public final LinkedHashMap viewCache;


	public SudokuListAdapter(final Context context, final Cursor cursor, final Consumer callbacks, boolean showTime, boolean showMistakes, HintMode hintMode, final PuzzleDatabase database) {
		this.context = context;
		this.cursor = cursor;
		this.callbacks = callbacks;
		this.showTime = showTime;
		this.showMistakes = showMistakes;
		this.hintMode = hintMode;
		this.database = database;

		CoroutineContextBuilder contextBuilder = new CoroutineContextBuilder();
		// close later looks up a job in this scope's context and cancels it, and it can do so only
		// if the scope carries one.
		this.coroutineScope = ScopeFactory.create(ScopeFactory.withDispatcher(contextBuilder, ScopeElements.element));
		this.viewCache = new LinkedHashMap();
	}


	@Override
	public final int getItemCount() {
		return this.cursor.getCount();
	}


	@Override
	public final void close() {
		// Cancelling the scope's job stops the bind coroutines launched from this adapter. The
		// cursor is closed only on this path; a scope without a job reaches the failure call and
		// leaves the cursor open.
		JobHandle scopeJob = (JobHandle) this.coroutineScope.context.get(CommandKey.JOB);

		if (scopeJob != null) {
			JobCancellation cancellation = new JobCancellation(scopeJob.getMessage(), null, scopeJob);
			scopeJob.cancel(cancellation);
			this.cursor.close();
		} else {
			Preconditions.failWith(this.coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
		}
	}


	@Override
	public final void onBindViewHolder(final ViewHolder holder, final int position) {
		SudokuViewHolder viewHolder = (SudokuViewHolder) holder;
		viewHolder.itemView.setContentDescription(this.context.getString(R.string.puzzle_selection_position, position));

		SudokuBoardView boardView = viewHolder.boardView;
		boardView.setReadOnlyPreview(true);
		boardView.setFocusable(false);
		// Any hint mode other than OFF highlights directly wrong values; only INDIRECT also
		// highlights indirectly wrong ones.
		boolean showHintsOrWarnings = (this.hintMode == HintMode.OFF) ? false : true;
		boardView.setHighlightDirectlyWrongValues$app(showHintsOrWarnings);
		boolean highlightIndirect = (this.hintMode == HintMode.INDIRECT) ? true : false;
		boardView.setHighlightIndirectlyWrongValues$app(highlightIndirect);

		SudokuBoardStyler.apply(boardView, context);

		// Every row shares one cursor, so it is positioned and read synchronously here, and the
		// coroutine receives the row already read.
		this.cursor.moveToPosition(position);
		PuzzleRow puzzleRow = CursorReader.readRow(this.cursor);

		// Cancel any existing job and launch a new coroutine to bind the view holder
		if (viewHolder.job != null) {
			JobUtil.cancel(viewHolder.job);
		}
		BindCoroutine coroutine = new BindCoroutine(this, viewHolder, puzzleRow, null);
		// The job is stored on the holder so that a later bind or onViewRecycled can cancel a
		// coroutine still working for an earlier position.
		viewHolder.job = CoroutineLauncher.launch(this.coroutineScope, null, coroutine, 3);
	}


	@Override
	public final ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.sudoku_list_item, parent, false);
		return new SudokuViewHolder(Objects.requireNonNull(itemView));
	}


	@Override
	public final void onViewRecycled(final ViewHolder holder) {
		SudokuViewHolder sudokuViewHolder = (SudokuViewHolder) holder;

		JobHandle job = sudokuViewHolder.job;
		if (job != null) {
			JobUtil.cancel(job);
		}

		// Clearing the reference leaves nothing for the next bind to cancel.
		sudokuViewHolder.job = null;
	}


	/**
	 * Converts epoch milliseconds to whole seconds and picks a phrase. A time after today's
	 * midnight gets the today string with a short time, a time after yesterday's midnight gets the
	 * yesterday string, and anything older gets the on-date string with a short date and time.
	 * Because isAfter is strict, a time exactly at today's midnight falls into the yesterday
	 * branch.
	 */
	public final String formatTimestamp(long millis) {
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(millis / 1000L, 0, systemZoneOffset);
		LocalDate todayDate = LocalDate.now();
		LocalDate yesterday = todayDate.minusDays(1L);

		String result;

		if (localDateTime.isAfter(todayDate.atStartOfDay())) {
			result = this.context.getString(R.string.today_at_time, localDateTime.toLocalTime().format(timeFormat));
			result.getClass();
		} else if (localDateTime.isAfter(yesterday.atStartOfDay())) {
			result = this.context.getString(R.string.yesterday_at_time, localDateTime.toLocalTime().format(timeFormat));
			result.getClass();
		} else {
			result = this.context.getString(R.string.on_date, localDateTime.format(dateTimeFormat));
			result.getClass();
		}

		return result;
	}
}
