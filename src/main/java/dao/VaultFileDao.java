/*
 * Declares vault file access: batch insert, batch delete, and observable lists for all rows or for
 * one id.
 */
package dao;

import app.norroria.cleaner.db.VaultFileBean;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface VaultFileDao {
  void insertAll(ArrayList data);

  void deleteAll(VaultFileBean... data);

  LiveData<List<VaultFileBean>> getAll();

  LiveData<List<VaultFileBean>> findById(int i);

}
