/*
 * Plain holder of several hundred long fields, with no methods or constructor logic. An instance
 * starts with every field at zero and keeps whatever the last writer left, because nothing resets
 * it. The fields are package-private and not volatile, so classes sharing one instance across
 * threads must synchronize among themselves. Copying or clearing a state means naming each field,
 * since there is no array to loop over.
 */
package unnamed;

/**
 * The shared words that StateTransform, KeccakPermutation and BitslicedRound read and write in
 * place.
 */
final class KeccakState {
    /**
     * Users address every field by name, so renaming one means changing every class that reads or
     * writes it.
     */
    long A, B, C, D, F, G, H, I, J, K;
    long L, M, N, O, P, Q, S, T, V, W;
    long X, Y, a, aA, aB, aC, aD, aE, aG, aH;
    long aI, aJ, aK, aL, aN, aO, aP, aQ, aR, aS;
    long aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac;
    long ae, af, ag, ah, ai, aj, ak, al, am, an;
    long ao, ap, aq, ar, as, at, au, av, aw, ax;
    long ay, az, b, bA, bB, bC, bD, bE, bF, bG;
    long bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ;
    long bR, bT, bU, bV, bW, bX, bY, bZ, ba, bb;
    long bc, bd, be, bg, bh, bi, bj, bk, bl, bm;
    long bn, bo, bp, bq, br, bs, bt, bu, bv, bw;
    long bx, by, bz, c, cb, cc, cd, ce, cf, cg;
    long ch, ci, d, e, f, g, h, i, j, k;
    /**
     * Declaration order has no effect at run time; only the names link the users to these fields.
     */
    long l, n, o, p, q, r, s, slice0, slice1, slice2;
    long slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11, slice12;
    long slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21, slice22;
    long slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32;
    long slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42;
    long slice43, slice44, slice45, slice46, slice47, slice48, slice49, slice50, slice51, slice52;
    long slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice60, slice61, slice62;
    long slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72;
    long slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82;
    long slice83, slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93;
    long slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103;
    long slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113;
    long slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121, slice122, slice123;
    long slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133;
    long slice134, slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143;
    long slice144, slice145, slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153;
    long slice154, slice155, slice156, slice157, slice158, slice159, slice160, slice161, slice162, slice163;
    long slice164, slice165, slice166, slice167, slice168, slice169, slice170, slice171, t, u;
    /**
     * Like every field here, these are plain 64-bit longs: arithmetic on them wraps on overflow
     * without throwing, and shifts use only the low six bits of the shift count.
     */
    long v, w, wire0, wire1, wire2, wire3, wire4, wire5, wire6, wire7;
    long wire8, wire9, wire10, wire11, wire12, wire13, wire14, wire15, wire16, wire17;
    long wire18, wire19, wire20, wire21, wire22, wire23, wire24, wire25, wire26, wire27;
    long wire28, wire29, wire30, wire31, wire32, wire33, wire34, wire35, wire36, wire37;
    long wire39, wire40, wire41, wire43, wire45, wire46, wire47, wire48, wire49, wire50;
    long wire52, wire53, wire54, wire55, wire56, wire57, wire58, wire59, wire60, wire61;
    long wire62, wire63, wire64, wire65, wire66, wire67, wire68, wire69, wire70, wire71;
    long wire72, wire73, wire74, wire75, wire76, wire77, wire78, wire79, wire80, wire81;
    long wire82, wire83, wire84, wire85, wire86, wire87, wire88, wire89, wire90, wire91;
    long wire92, wire93, wire94, wire95, wire96, wire97, wire98, wire99, wire100, wire101;
    long wire102, wire103, wire104, wire105, wire106, wire107, wire108, wire109, wire110, wire111;
    long wire112, wire113, wire114, wire115, wire116, wire117, wire118, wire119, wire120, wire121;
    long wire122, wire123, wire124, wire125, wire126, wire127, wire128, wire129, wire130, wire131;
    long wire132, wire133, wire134, wire135, wire136, wire137, wire138, wire139, wire140, wire141;
    long wire142, wire143, wire144, wire145, wire146, wire147, wire148, wire149, wire150, wire151;
    long wire152, wire153, wire154, wire155, wire156, wire157, wire158, wire159, wire160, wire161;
    long wire162, wire163, wire164, wire165, wire166, wire167, wire168, wire169, wire170, wire171;
    long wire172, wire173, wire174, wire175, wire176, wire177, wire178, x, y, z;
}
