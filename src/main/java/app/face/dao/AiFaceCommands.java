package app.face.dao;

import app.data.room.RoomFavourite;

import dg.u_2;

public interface AiFaceCommands {
  Object saveBind(RoomFavourite item, hg.d_2<? super u_2> $completion);

  /**
   * Returns nothing and takes no completion argument, unlike saveBind.
   */
  void removeBindsOfPeople(long aiPeopleId);
}
