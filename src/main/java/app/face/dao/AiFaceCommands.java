/*
 * A suspending save of a RoomFavourite bind and a non-suspending removal of binds by people id.
 */
package app.face.dao;

import app.data.room.RoomFavourite;

import kotlin.Unit;

public interface AiFaceCommands {
  Object saveBind(RoomFavourite item, kotlin.coroutines.Continuation<? super Unit> $completion);

  void removeBindsOfPeople(long aiPeopleId);
}
