package app.ads2;

import android.content.Context;
import android.view.ViewConfiguration;

import adapters.FileListAdapter;

import functions.Producer;

import helpers.ContextHelper;

import lambdas.BaseLambda;

public final class ContextProvider extends BaseLambda implements Producer {
   public final int kind;
   public final Context context5;

    public ContextProvider(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context5 = context;
    }

    @Override
    public final Object produce() {
        switch(kind) {
            case 0:
                return new FileListAdapter(context5);
            case 1:
                return new ContextHelper(context5);
            default:
                return (float) ViewConfiguration.get(context5).getScaledMaximumFlingVelocity();
        }
    }
}
