/*
 * Holds three coroutine bodies in one class, chosen by branch. Branch 0 hands the view model's
 * database to a consumer. Branch 1 adds a lifecycle scope as an observer of its lifecycle, or
 * cancels the scope's context otherwise. Branch 2 computes a puzzle code for a game and writes it,
 * with a cached value, to the database. invoke always builds a fresh instance through create,
 * which keeps the branch, state and payload, and then runs invokeSuspend on it. Only branch 2
 * passes its result back; branches 0 and 1 return Unit.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class PuzzleSuidUpdater extends SuspendLambda implements ContinuationLambda {
   // selects which of the three bundled coroutine bodies runs
   public final byte branch;
   public final Object payload;
   /**
    * Holds the consumer, the scope or the Game, depending on the branch; for branch 1 it is set
    * only in create.
    */
   public Object state;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Unit unit = Unit.INSTANCE;
      TaskScope taskScope = (TaskScope) scope;
      Continuation cont = (Continuation) continuation;
      switch(this.branch) {
         case 0:
            ((PuzzleSuidUpdater)this.create(cont, taskScope)).invokeSuspend(unit);
            // The result of the body is dropped, and Unit is returned.
            return unit;
         case 1:
            ((PuzzleSuidUpdater)this.create(cont, taskScope)).invokeSuspend(unit);
            return unit;
         default:
            // Branch 2 returns the body's result: "SUID: " plus the code, or null.
            return ((PuzzleSuidUpdater)this.create(cont, taskScope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String message = null;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      switch(this.branch) {
         case 0: {
            CursorReader.throwOnFailure(result);
            Consumer consumer = (Consumer)this.state;
            PuzzleDatabase database = ((PuzzleViewModel)payload).database;
            // getClass acts as a null check and throws NullPointerException if the database is
            // null.
            database.getClass();
            consumer.invoke(database);
            return unit;
         }
         case 1: {
            CursorReader.throwOnFailure(result);
            TaskScope scope = (TaskScope)this.state;
            LifecycleCoroutineScopeImpl impl = (LifecycleCoroutineScopeImpl)payload;
            LifecycleHandle lifecycle = impl.lifecycle;
            // Any state at or after INITIALIZED registers the observer; any earlier state cancels
            // the scope's context instead.
            if(((androidx.lifecycle.LifecycleRegistry)lifecycle).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                lifecycle.addObserver(impl);
            }
            else {
                ButtonTintColors.cancel(scope.getContext(), null);
            }
            return unit;
         }
         default: {
            PuzzleDatabase database = ((SudokuListAdapter)payload).database;
            CursorReader.throwOnFailure(result);
            Game game = (Game)this.state;
            // the code and the solution are the puzzle's, from its givens, whatever was played
            SudokuBoard puzzle = SudokuBoard.deserialize(game.puzzleData.serializeOriginal());
            // Kind 1 gets a code and a row update; kind 0 only records "none" if nothing is
            // cached; any other kind changes nothing and returns null.
            if(puzzle.getKind() == 1) {
                String suid = new CandidateGrid((byte)7).encodePuzzle(puzzle);
                long id = game.id;
                SQLiteDatabase db = database.database;
                ContentValues values = new ContentValues();
                values.put(PuzzleColumn.SUID.columnName, suid);
                // The WHERE clause targets the single row whose ID column equals game.id, built as
                // column name, "=" and the id.
                db.update("puzzles", values, PuzzleColumn.ID + "=" + id, null);
                // The cached value is written only when absent, so running again does not rewrite
                // it.
                if(game.cachedValue == null) {
                    String value = puzzle.toDataString();
                    database.updatePuzzleValue(game.id, value);
                    game.cachedValue = value;
                }
                message = "SUID: ".concat(suid);
            }
            else if(puzzle.getKind() == 0 && game.cachedValue == null) {
                database.updatePuzzleValue(game.id, "none");
                game.cachedValue = "none";
            }
            return message;
         }
      }
   }

   public PuzzleSuidUpdater(Object state, Object payload, Continuation continuation, byte branch) {
      super(continuation);
      this.branch = branch;
      this.state = state;
      this.payload = payload;
   }

   public PuzzleSuidUpdater(LifecycleCoroutineScopeImpl impl, Continuation continuation) {
      super(continuation);
      // This constructor leaves state null; create assigns the scope right after.
      this.branch = 1;
      this.payload = impl;
   }

   @Override
   public final Continuation create(Continuation continuation, Object scope) {
      Object payload = this.payload;
      switch(this.branch) {
         case 0:
            return new PuzzleSuidUpdater(((Consumer)this.state), ((PuzzleViewModel)payload), continuation, ((byte)0));
         case 1: {
            PuzzleSuidUpdater updater = new PuzzleSuidUpdater(((LifecycleCoroutineScopeImpl)payload), continuation);
            // The branch-1 constructor takes no state, so the scope given to create is stored
            // here.
            updater.state = scope;
            return updater;
         }
        default:
            return new PuzzleSuidUpdater((Game) this.state, (SudokuListAdapter) payload, continuation, ((byte)2));
      }

   }
}
