/*
 * Coroutine body that receives a list of tabs for the given TabListViewModel and logs how many
 * there are. create builds a fresh instance that holds the same view model and stores the incoming
 * object in items. invoke casts its first argument to List, runs invokeSuspend on that copy and
 * returns Unit. invokeSuspend passes its argument to Failures.throwOnFailure before it reads
 * items.
 */
package app.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.download2.Failures;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import logging.Logger;

import java.util.List;

public final class BlacklistLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabListViewModel viewModel;
    /**
     * Only create sets this list. On an instance built by the constructor alone it stays null, so
     * invokeSuspend must run on a copy made by create.
     */
    public Object items;

    public BlacklistLoadCoroutine(TabListViewModel tabListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        BlacklistLoadCoroutine blacklistLoadCoroutine = new BlacklistLoadCoroutine(this.viewModel, continuation);
        blacklistLoadCoroutine.items = obj;
        return blacklistLoadCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BlacklistLoadCoroutine blacklistLoadCoroutine = (BlacklistLoadCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        blacklistLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        List list = (List) this.items;
        int size = list.size();
        Logger.log(new Integer(size), "ST--->tab的数量来之vm");
        list.size();
        this.viewModel.getClass();
        return Unit.INSTANCE;
    }
}
