// Stand-in for the not-served firebase-database DataSnapshot: only what this project uses (it is
// passed along, never read).
package com.google.firebase.database;

public class DataSnapshot {
}
