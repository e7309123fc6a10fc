/*
 * Declares coroutine-based access to people labels: three loads filtered by PeopleFilter, a lookup
 * by label id, and two writes of Person data, each reporting its result through a continuation.
 * DefaultImpls supplies a default filter whenever a caller leaves that argument out.
 */
package app.face.dao;

import kotlin.Unit;

import app.face.model.PeopleFilter;
import app.face.model.PeopleLabel;
import app.face.model.Person;

import java.util.List;

public interface PeopleLabelDao {

    Object loadPeopleUnknown(PeopleFilter peopleFilter, kotlin.coroutines.Continuation<? super List<PeopleLabel>> continuation);

    Object loadPeopleLabel(PeopleFilter peopleFilter, kotlin.coroutines.Continuation<? super List<Person>> continuation);

    Object loadPeopleUnLabel(PeopleFilter peopleFilter, kotlin.coroutines.Continuation<? super List<Person>> continuation);

    Object getLabelById(long labelId, kotlin.coroutines.Continuation<? super PeopleLabel> continuation);

    Object insertLabels(Person[] persons, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveLabel(Person person, kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * These static helpers fill in the filter before delegating to the instance method. Bit 0 of
     * mask marks the filter argument as omitted.
     */
    static final class DefaultImpls {

        public static Object loadPeopleUnknown$default(PeopleLabelDao peopleLabelDao, PeopleFilter peopleFilter, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
            // A non-null marker signals a super call with defaults, which these helpers reject.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPeopleUnknown");
            }
            // For example, mask 1 replaces the passed filter with UNKNOWN, while mask 0 keeps the
            // caller's filter.
            if ((mask & 1) != 0) {
                peopleFilter = PeopleFilter.UNKNOWN;
            }
            return peopleLabelDao.loadPeopleUnknown(peopleFilter, continuation);
        }

        public static Object loadPeopleLabel$default(PeopleLabelDao peopleLabelDao, PeopleFilter peopleFilter, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPeopleLabel");
            }
            if ((mask & 1) != 0) {
                // Unlike the other two loads, the labelled-people load defaults to
                // PeopleFilter.PEOPLE rather than UNKNOWN.
                peopleFilter = PeopleFilter.PEOPLE;
            }
            return peopleLabelDao.loadPeopleLabel(peopleFilter, continuation);
        }

        public static Object loadPeopleUnLabel$default(PeopleLabelDao peopleLabelDao, PeopleFilter peopleFilter, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPeopleUnLabel");
            }
            if ((mask & 1) != 0) {
                peopleFilter = PeopleFilter.UNKNOWN;
            }
            return peopleLabelDao.loadPeopleUnLabel(peopleFilter, continuation);
        }
    }
}
