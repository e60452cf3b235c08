/*
 * A process-wide event bus built on RxJava subjects. Each register call stores a new
 * PublishSubject under a tag, and post pushes an object to every subject under that tag. The
 * class-based overloads use the class name as the tag, so post(content) reaches subscribers
 * registered with content's runtime class. Callers must unregister with the Observable they were
 * given, or its subject stays in the map.
 */
package com.renletix.healthcheckup.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBusUtil {


    /**
     * Holder delays creating the singleton until getInstance is first called, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static RxBusUtil instance = new RxBusUtil();
    }

    private RxBusUtil() {
    }

    public static RxBusUtil getInstance() {
        return Holder.instance;
    }

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Class<T> clz) {
        return register(clz.getName());
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T> subject;
        // Each registration gets its own subject, so two registrations on one tag both receive
        // every post. A PublishSubject delivers only events posted after subscription.
        subjectList.add(subject = PublishSubject.create());
        return subject;
    }

    public <T> void unregister(Class<T> clz, Observable observable) {
        unregister(clz.getName(), observable);
    }

    public void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Removal matches the exact subject that register returned. Once the tag's list is
            // empty, the tag is dropped from the map.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    public void clear() {
        // Drops all tags without completing the subjects, so existing subscribers simply stop
        // receiving posts.
        subjectMapper.clear();
    }

    public void post(Object content) {
        // Uses the exact runtime class name, so a subclass instance does not reach subscribers
        // registered for its superclass.
        post(content.getClass().getName(), content);
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // The copy-on-write list lets subjects be added or removed while this loop runs without a
        // ConcurrentModificationException. The loop sees the list as it was when iteration began.
        if (subjectList != null && !subjectList.isEmpty()) {

            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }

    }
}
