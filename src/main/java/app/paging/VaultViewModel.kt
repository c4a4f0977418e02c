package app.paging

import androidx.lifecycle.ViewModel

/** View model of the file-vault screens. */
class VaultViewModel : ViewModel()
