/*
 * Exposes one constant public key string through a singleton object; nothing in this object parses
 * or checks the key.
 */
package droids.wmwh.com.payments

object RsaKeyHolder {

    val publicKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAswl4eKwrOCXJYcalsKV6thO04CYCxC0E51GnF0QTR6UD6pk0oZ0rTo2KHyis3qvs7CIp/droeXwRKQX6i45TxymFE+Q2VvHIMuP8mZzvF3QfB053qH0lCZ4zrlPqd1jvRMWj8IMxpezW2zFkIY9kiFhmeB0Bx+7+ATCU/Lpcyr1TtzLQ3rOl/gW0ftVY5uMCFU8GsSh9I3S8y9y/ou4mstIgfh9vizrYB7lsvl+wPTZTRNHFRUHhSQ5LxyKGc0Za0f5Ad22ZDt9wUw0xRzTm7gc9v/QvWV+UJv1sXxGmTYNBHIQ/U1qYc4JvHb4MURRZBdtu3uLvY/7ZZDrGPzqcwwIDAQAB"
}
