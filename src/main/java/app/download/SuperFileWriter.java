/*
 * Runs one batch write over the held SuperFile array through the DAO. Kind 0 passes it to
 * insertionAdapter.h, and any other kind passes it to deleteAdapter.f. call() runs write() and
 * returns mb.h_2.a, the same value write() returns.
 */
package app.download;

import java.util.concurrent.Callable;

import app.room.coroutines.i0_2;

public final class SuperFileWriter implements Callable {
    public final int kind;
    public final SuperFileDaoImpl daoImpl;
    public final SuperFile[] entities;

    public SuperFileWriter(SuperFileDaoImpl daoImpl, SuperFile[] entities, int kind) {
        this.kind = kind;
        this.daoImpl = daoImpl;
        this.entities = entities;
    }

    public final mb.h_2 write() {
        mb.h_2 unit = mb.h_2.a;
        int kind = this.kind;
        SuperFile[] entities = this.entities;
        SuperFileDaoImpl daoImpl = this.daoImpl;

        switch (kind){
            case 0:{
                i0_2 database = daoImpl.database;
                // c() runs before the try and j() runs in the finally, so j() runs even when the
                // adapter call throws. n() is reached only after the adapter call returns
                // normally.
                database.c();

                try {
                    daoImpl.insertionAdapter.h(entities);
                    database.n();
                } finally {
                    database.j();
                }
                return unit;
            }
            default:{
                i0_2 database = daoImpl.database;
                // Same bracketing as in kind 0, around the deleteAdapter call.
                database.c();

                try {
                    daoImpl.deleteAdapter.f(entities);
                    database.n();
                } finally {
                    database.j();
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        mb.h_2 unit = mb.h_2.a;

        switch (kind){
            case 0:{
                write();
                return unit;
            }
            default:{
                write();
                return unit;
            }
        }
    }
}
