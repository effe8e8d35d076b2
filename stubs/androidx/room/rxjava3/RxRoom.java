// Stand-in for androidx.room:room-rxjava3 (not served here): room-compiler asks for this class before it writes RxJava 3 DAO methods; the Completable and Maybe code it writes calls RxJava's fromCallable itself.
package androidx.room.rxjava3;

public final class RxRoom {
    private RxRoom() {}
}
