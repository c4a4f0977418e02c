package dao;

import app.norroria.cleaner.db.VaultFileBean;
import app.task2.LiveDataHolder;

import java.util.ArrayList;

public interface VaultFileDao {
  void insertAll(ArrayList data);

  void deleteAll(VaultFileBean... data);

  LiveDataHolder getAll();

  LiveDataHolder findById(int i);

}
