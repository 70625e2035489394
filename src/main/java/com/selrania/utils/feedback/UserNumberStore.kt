/*
 * Read and write access to a saved user number id.
 */
package com.selrania.utils.feedback

interface UserNumberStore {

    var userNumberId: Int

}
