/*
 * Reusable SQL statement bound to MainDatabase. SharedSQLiteStatement compiles the text from
 * createQuery on acquire and lets callers reuse that one compiled statement between release calls.
 */
package dao;

import app.norroria.cleaner.db.MainDatabase;

import androidx.room.SharedSQLiteStatement;

public final class StatementAdapterStub extends SharedSQLiteStatement {
    public StatementAdapterStub(MainDatabase mainDatabase){
        super(mainDatabase);
    }

    @Override
    public final String createQuery() {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    }

}
