/*
 * Handles the list of search engines delivered to a Kotlin coroutine callback. invoke makes a
 * fresh loader holding the list and runs its body at once; the body stores the list through
 * SearchEngines.update and sets RegexHolder.url from the first engine marked as collected.
 */
package app.search;

import android.text.TextUtils;

import adshow.SearchEngine;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.download2.Failures;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.regex.Pattern;

import logging.Logger;

import config.RegexHolder;
import searchengines.SearchEngines;

import kotlin.text.StringsKt;

public final class SearchResultLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    /**
     * Arity 2 matches the Function2 signature of list plus continuation.
     */
    public SearchResultLoader(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, so items is never shared between calls.
        SearchResultLoader loader = new SearchResultLoader(continuation);
        loader.items = value;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body runs synchronously with Unit as its result, and Unit is returned.
        SearchResultLoader loader = (SearchResultLoader) create((List) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the list is read.
        Failures.throwOnFailure(result);
        //返回数据
        List<SearchEngine> items = (List<SearchEngine>) this.items;
        Logger.log(items, "ST--->搜索影青的数据1");

        /// 如果不为空
        if (items != null && !items.isEmpty()) {
            // An empty or null list leaves SearchEngines and RegexHolder unchanged.
            SearchEngines.update(items);
            //获取收藏的
            SearchEngine collectValues = null;
            // Only the first engine with isCollect set is used.
            for (SearchEngine item : items) {
                if (item.isCollect) {
                    collectValues = item;
                    break;
                }
            }
            //设置
            if (collectValues != null) {
                Pattern pattern = RegexHolder.pattern;
                // The search URL is trimmed of surrounding whitespace before it is stored.
                RegexHolder.url = StringsKt.trim((CharSequence) collectValues.searchUrl).toString();

                if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) collectValues.httpUrl).toString())) {
                    StringsKt.trim((CharSequence) collectValues.httpUrl).toString();
                }
            }
        }


        return Unit.INSTANCE;
    }
    
}
